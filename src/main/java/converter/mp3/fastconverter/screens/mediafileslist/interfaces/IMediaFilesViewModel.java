package converter.mp3.fastconverter.screens.mediafileslist.interfaces;

import android.arch.lifecycle.LifecycleObserver;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;

import converter.mp3.fastconverter.conversion.task.ConversionTask;

/**
 * Viewmodel of the media list screen.
 *
 */
public interface IMediaFilesViewModel extends LifecycleObserver, AdapterView.OnItemSelectedListener {

    /**
     * Called when the view model is requested by a view to load media files for display.
     */
    void onFilesRequested();

    /**
     * Retrieve the adapter instance from this viewmodel.
     *
     * @return adapter instance.
     */
    RecyclerView.Adapter getAdapter();

    /**
     * Handle file item click.
     *
     * @param task conversion task corresponding to clicked item.
     */
    void onFileClicked(ConversionTask task);

    /**
     * Called to notify viewmodel files loading is complete.
     */
    void onFilesLoaded();
}
