package converter.mp3.fastconverter.screens.mediafileslist.interfaces;

import android.arch.lifecycle.LifecycleObserver;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * Responsible for fetching and sorting media files,
 * notifies the viewmodel when media loading is done.
 */

public interface IMediaFilesModel extends LifecycleObserver, MediaFileClickListener {

    /**
     * Get this model's adapter instance.
     *
     * @return an adapter.
     */
    RecyclerView.Adapter getAdapter();

    /**
     * Sort media files according to the given order.
     *
     * @param sortOrder Sort order.
     */
    void sortFiles(int sortOrder);

    /**
     * Load media files.
     *
     * @param context context used for loading data.
     */
    void loadFiles(Context context);

    /**
     * Retrieve selected sort order.
     *
     * @return the stored sort order.
     */
    int getSortOrder();
}
