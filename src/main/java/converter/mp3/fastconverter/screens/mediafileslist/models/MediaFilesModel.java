package converter.mp3.fastconverter.screens.mediafileslist.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import converter.mp3.fastconverter.FastConverter;
import converter.mp3.fastconverter.conversion.task.ConversionTask;
import converter.mp3.fastconverter.screens.mediafileslist.adapter.MediaFilesAdapter;
import converter.mp3.fastconverter.screens.mediafileslist.interfaces.IMediaFilesModel;
import converter.mp3.fastconverter.screens.mediafileslist.interfaces.IMediaFilesViewModel;
import converter.mp3.fastconverter.utils.MediaQuery;

import java.util.List;

/**
 * Loads media files and performs sorting.
 */

public class MediaFilesModel implements IMediaFilesModel {


    private Disposable disposable;
    /**
     * The adapter reports clicks to this model, which forwards them to the view model.
     */
    private MediaFilesAdapter adapter = new MediaFilesAdapter(this);
    private IMediaFilesViewModel viewModel;
    SharedPreferences preferences;

    public MediaFilesModel(Context context, IMediaFilesViewModel viewModel) {
        super();
        this.viewModel = viewModel;
        // Injection must come before queryMediaFiles, because getSortOrder reads the injected
        // preferences.
        FastConverter.getComponent().inject(this);
        queryMediaFiles(context);
    }

    /**
     * Get media files, adding each one to the adapter as it arrives.
     *
     * @param context the context to use to fetch files.
     */
    private void queryMediaFiles(Context context) {
        // Each task is appended on the main thread as it arrives. Completion notifies the view
        // model, and an error only shows a toast. It is kept so that loadFiles can cancel it.
        disposable = MediaQuery.queryMediaFiles(context, getSortOrder()).observeOn(AndroidSchedulers.mainThread()).subscribe((task) -> {
            adapter.addItem(task);
        }, (e) -> {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }, () -> viewModel.onFilesLoaded());
    }

    /**
     * Get sort order from preferences, default is sort by name' it starts from 0
     * 0 => sort by file name.
     * 1 => sort by file bitrate.
     *
     * @return sort order (0 or 1).
     */
    @Override
    public int getSortOrder() {
        // The value is 0 when no order has been saved yet.
        return preferences.getInt("converter.mp3.fastconverter.preference.SORT_ORDER", 0);
    }

    /**
     * Save user selected sort order to SharedPreferences.
     *
     * @param sortOrder sort order
     */
    private void saveSortOrder(int sortOrder) {
        // apply writes to disk in the background, while reads in this process see the new value at
        // once.
        preferences.edit().putInt("converter.mp3.fastconverter.preference.SORT_ORDER", sortOrder).apply();
    }

    /**
     * Load the list of media files on the device.
     *
     * @param context the context to use.
     */

    @Override
    public void loadFiles(Context context) {
        // Any earlier load still running is disposed, so its result cannot replace the list from a
        // newer load.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = MediaQuery.loadMediaFilesList(context, getSortOrder())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (list) -> onFilesLoaded(list),
                        (e) -> {
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                        });
    }

    private void onFilesLoaded(List<ConversionTask> list) {
        // The adapter is updated before the view model is told that loading has finished.
        adapter.setItems(list);
        viewModel.onFilesLoaded();
    }

    @Override
    public void sortFiles(int sortOrder) {
        // The order is saved first, and then the current items are sorted in memory without a new
        // query.
        saveSortOrder(sortOrder);
        adapter.sortItems(sortOrder);
    }

    /**
     * Handle file click.
     *
     * @param task conversion task corresponding to clicked item.
     */
    @Override
    public void onMediaFileClicked(ConversionTask task) {
        viewModel.onFileClicked(task);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }
}
