/*
 * Backs the conversion list screen by observing every stored conversion task from the database,
 * dropping finished tasks whose output file is gone on a background thread, and handing the result
 * to a RecyclerView adapter on the main thread. The controller object passed in is called back to
 * scroll to the top when the list grows and to check the rate dialog on each resume. Removing an
 * item deletes the stored task, may cancel a running one through the conversion controller, and
 * can delete the output file. Opening a finished item launches a chooser for a view intent on its
 * output file.
 */
package converter.mp3.fastconverter.screens.conversionlist.model;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import io.reactivex.Single;

import com.videotomp3.online.R;

import converter.mp3.fastconverter.FastConverter;
import converter.mp3.fastconverter.conversion.controller.ConversionController;
import converter.mp3.fastconverter.conversion.task.ConversionTask;
import converter.mp3.fastconverter.conversion.repository.ConversionRepository;
import converter.mp3.fastconverter.database.AppDatabase;
import converter.mp3.fastconverter.screens.conversionlist.adapter.ConversionListAdapter;
import converter.mp3.fastconverter.screens.conversionlist.contract.ConversionListController;
import converter.mp3.fastconverter.screens.conversionlist.contract.ConversionListPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered as a lifecycle observer, so onActivityResume runs on each ON_RESUME of the owner; it
 * is also the adapter's open listener.
 */
public class ConversionListModel implements LifecycleObserver, ConversionListPresenter
{
    /**
     * These three fields are package-private so ConversionListModelInjector, in the same package,
     * can set them.
     */
    ConversionRepository repository;
    ConversionController controller;
    AppDatabase database;

    /**
     * Each emission of this LiveData is passed to refreshConversions.
     */
    private LiveData<List<ConversionTask>> conversions;
    private ConversionListAdapter adapter;
    /**
     * Typed as ConversionListController; it receives the scrollToTop and showRateDialogIfDue
     * calls.
     */
    private ConversionListController presenter;

    @Override public RecyclerView.Adapter getAdapter()
    {
        return getConversionAdapter();
    }

    public ConversionListModel (LifecycleOwner lifecycleOwner, ConversionListController presenter)
    {
        this.presenter = presenter;
        // Injection comes first because loadConversions reads database and the adapter is built
        // with controller.
        FastConverter.getComponent().inject(this);
        loadConversions(lifecycleOwner);
        lifecycleOwner.getLifecycle().addObserver(this);
        adapter = new ConversionListAdapter(controller);
        adapter.setOpenListener(this);
    }

    private void loadConversions (LifecycleOwner lifecycleOwner)
    {
        conversions = database.conversionDao().getAllConversions();
        // LiveData delivers to this observer only while the owner is at least STARTED, and it
        // removes the observer when the owner is destroyed.
        conversions.observe(lifecycleOwner, list -> refreshConversions(list));
    }

    private void refreshConversions (List<ConversionTask> conversionTasks)
    {
        // The file checks and the database delete run on a new thread, and the pruned list then
        // comes back to the main thread for the adapter.
        Single.<List<ConversionTask>>create(e ->
        {
            removeMissingFiles(conversionTasks);
            e.onSuccess(conversionTasks);
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::updateAdapter);
    }

    private void updateAdapter(List<ConversionTask> conversionTasks)
    {
        // The size is read before setItems so growth can be seen: going from 4 items to 5 scrolls
        // to the top, while 5 to 5 or 5 to 4 does not.
        final int oldSize = adapter.getItemCount();
        adapter.setItems(conversionTasks);
        if (oldSize < conversionTasks.size()) presenter.scrollToTop();
    }

    // Drops finished conversions whose output file no longer exists
    private void removeMissingFiles (List<ConversionTask> conversionTasks)
    {
        List<ConversionTask> toRemove = new ArrayList<>();
        for (ConversionTask task : conversionTasks)
        {
            // Null entries and tasks in other states stay in the list; only successful tasks are
            // checked against the file system.
            if (task != null && task.getState() == ConversionTask.STATE_SUCCESS && !new File(task.getOutputPath()).exists())
                toRemove.add(task);
        }
        // Stored rows are deleted first, then the same objects are removed from the passed list in
        // place, and that list is what reaches the adapter. With nothing missing, deleteAll gets
        // an empty list.
        database.conversionDao().deleteAll(toRemove);
        conversionTasks.removeAll(toRemove);
    }

    public ConversionListAdapter getConversionAdapter ()
    {
        return adapter;
    }

    @Override public boolean isConverted (int position)
    {
        // position indexes the adapter's current items, so a position past the end throws from
        // get.
        ConversionTask task = adapter.getItems().get(position);
        // STATE_SUCCESS is the only state the presenter treats as needing the keep-or-delete choice.
        return task.getState() == ConversionTask.STATE_SUCCESS;
    }

    @Override public void removeItem (int position, boolean keepInPhone)
    {
        // Positions at or past the item count are ignored.
        if (position < adapter.getItemCount())
        {
            ConversionTask conversionTask = adapter.getItems().get(position);
            // subscribe() starts the deletion with no callbacks attached.
            repository.deleteTask(conversionTask).subscribe();
            // A STATE_RUNNING task is also passed to controller.cancel after its row is deleted.
            if (conversionTask.getState() == ConversionTask.STATE_RUNNING)
                controller.cancel(conversionTask);
            // The file is removed from disk only when keepInPhone is false and a path is set.
            if (!keepInPhone && conversionTask.getOutputPath() != null)
                deleteFile(conversionTask.getOutputPath());
        }
    }

    private void deleteFile (String outputPath)
    {
        File outputFile = new File(outputPath);
        // A file that does not exist is skipped; after a delete, the path is passed to
        // controller.scanFile.
        if (outputFile.exists())
        {
            outputFile.delete();
            controller.scanFile(outputPath);
        }
    }

    @Override
    public void restoreItem (int position)
    {
        // Only rebinds the row at position; no data is changed or deleted.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void openConversion (Context context, ConversionTask task)
    {
        int errorMessage;
        // Any state other than STATE_SUCCESS shows file_not_converted without trying to open
        // anything.
        if (task.getState() != ConversionTask.STATE_SUCCESS)
        {
            errorMessage = R.string.file_not_converted;
        } else
        {
            MimeTypeMap myMime = MimeTypeMap.getSingleton();
            Intent newIntent = new Intent(Intent.ACTION_VIEW);
            // The task's format is used as a file extension for the lookup; the result is null for
            // an extension the map does not know.
            final String mimeType = myMime.getMimeTypeFromExtension(task.getFormat());
            final File out = new File(task.getOutputPath());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(context, "com.videotomp3.online.provider", out);
                newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                newIntent.setDataAndType(uri, mimeType);
            }
            else
            {
                newIntent.setDataAndType(Uri.fromFile(out), mimeType);
            }
            // Set before the launch so that a failed launch falls through to this message.
            errorMessage = R.string.cant_open_file;
            try
            {
                context.startActivity(Intent.createChooser(newIntent, ""));
                // A successful launch returns here, skipping the toast.
                return;
            } catch (ActivityNotFoundException ignore) {}
        }
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onActivityResume ()
    {
        // A copy of the adapter's items is passed because removeMissingFiles edits the list it is
        // given; this recheck finds output files deleted while the screen was not resumed.
        refreshConversions(new ArrayList<>(getConversionAdapter().getItems()));
        presenter.showRateDialogIfDue();
    }
}
