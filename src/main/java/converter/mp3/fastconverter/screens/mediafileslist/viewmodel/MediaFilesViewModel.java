package converter.mp3.fastconverter.screens.mediafileslist.viewmodel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import converter.mp3.fastconverter.conversion.task.ConversionTask;
import converter.mp3.fastconverter.screens.mediafileslist.interfaces.IMediaFilesModel;
import converter.mp3.fastconverter.screens.mediafileslist.interfaces.IMediaFilesViewModel;
import converter.mp3.fastconverter.screens.mediafileslist.interfaces.MediaFilesFragmentListener;
import converter.mp3.fastconverter.screens.mediafileslist.models.MediaFilesModel;

/**
 * Connects the media list screen to its model: loading, sorting and file clicks.
 */
public class MediaFilesViewModel implements IMediaFilesViewModel {

    private final Context context;
    private final MediaFilesFragmentListener listener;
    private final IMediaFilesModel model;

    /**
     * The spinner reports its first selection (0) when it is first laid out. Until the first load
     * has set it to the stored order, a selection is not saved, so the stored order survives.
     */
    private boolean filesLoaded;

    public MediaFilesViewModel(Context context, MediaFilesFragmentListener listener) {
        this.context = context;
        this.listener = listener;
        // The model starts the first load in its constructor.
        model = new MediaFilesModel(context, this);
    }

    @Override
    public void onFilesRequested() {
        model.loadFiles(context);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return model.getAdapter();
    }

    @Override
    public void onFileClicked(ConversionTask task) {
        // A recycled row clears its item, so a late click can carry null.
        if (task != null) {
            listener.onFileSelected(task.getInputPath(), task.getLength());
        }
    }

    @Override
    public void onFilesLoaded() {
        filesLoaded = true;
        listener.onSpinnerItemSelected(model.getSortOrder());
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (filesLoaded) {
            model.sortFiles(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
