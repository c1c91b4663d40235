package converter.mp3.fastconverter.conversion.scheduler;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.util.LongSparseArray;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import converter.mp3.fastconverter.conversion.controller.ConversionController;
import converter.mp3.fastconverter.conversion.repository.ConversionRepository;
import converter.mp3.fastconverter.conversion.task.ConversionTask;
import converter.mp3.fastconverter.conversion.task.ConversionWorker;
import converter.mp3.fastconverter.utils.ThumbnailDownloader;

import java.io.File;
import java.util.PriorityQueue;

/**
 * Conversion scheduler for running the conversion tasks
 */
public class ConversionScheduler implements ConversionController {

    private static final String TAG = "ConversionScheduler";

    private final PriorityQueue<ConversionTask> pendingTasks = new PriorityQueue<>();

    /**
     * Keyed by task id, so a task must have its stored id before a worker is added.
     */
    private final LongSparseArray<ConversionWorker> runningTasks = new LongSparseArray<>(3);
    private Context context;
    private ConversionRepository repository;
    private SharedPreferences preferences;
    private ThumbnailDownloader fileDeleter;

    public ConversionScheduler(Context context, ConversionRepository repository, SharedPreferences preferences, ThumbnailDownloader fileDeleter) {
        this.context = context;
        this.repository = repository;
        this.preferences = preferences;
        this.fileDeleter = fileDeleter;
    }

    @Override
    public void restoreQueue() {
        repository.loadPendingTasks().observeOn(AndroidSchedulers.mainThread()).subscribe(this::enqueue);
    }

    /**
     * Enqueue a conversion task
     *
     * @param task Conversion task
     */
    @Override
    public void enqueue(ConversionTask task) {
        // Id 0 marks a task not yet stored. It gets its id from the insert before entering the
        // queue, because running workers are looked up by id.
        if (task.getId() == 0) {
            // we have to store the task to repository database
            repository.insertTask(task)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::addToQueue, ignored -> drainQueue());
            return;
        }
        addToQueue(task);
    }

    private void addToQueue(ConversionTask task) {
        synchronized (pendingTasks) {
            pendingTasks.add(task);
        }
        drainQueue();
    }

    /**
     * Try to cancel a scheduled task
     *
     * @param task Task to cancel
     */
    @Override
    public void cancel(ConversionTask task) {
        synchronized (runningTasks) {
            ConversionWorker worker = runningTasks.get(task.getId());
            if (worker != null) {
                worker.cancel();
            }
            // The cached file is deleted even when no worker is running for the task.
            fileDeleter.deleteCachedFile(task.getCoverPath());
        }
    }

    @Override
    public void updateProgress(ConversionTask task, DisposableObserver<Integer> progressObserver) {
        synchronized (runningTasks) {
            ConversionWorker worker = runningTasks.get(task.getId());
            if (worker != null) {
                worker.updateProgress(progressObserver);
            }
        }
    }

    /**
     * Notify the file is converted and scanned
     *
     * @param task Task detail
     */
    @Override
    public void onFinished(ConversionTask task) {
        // The order matters: setState(STATE_SUCCESS) reads the output file size, and removeRunning
        // must come before drainQueue or the finished worker still counts against the limit of
        // three.
        fileDeleter.deleteCachedFile(task.getCoverPath());
        scanFile(task.getOutputPath());
        task.setState(ConversionTask.STATE_SUCCESS);
        repository.updateTask(task).subscribe();
        removeRunning(task);
        drainQueue();
    }

    /**
     * Trigger the media scanner to scan a file
     *
     * @param path Absolute file path
     */
    @Override
    public void scanFile(String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * Notify the file conversion has error occurred, schedule next task
     *
     * @param task Failed task
     */
    @Override
    public void onFailed(ConversionTask task) {
        task.setState(ConversionTask.STATE_ERROR);
        repository.updateTask(task).subscribe();
        removeRunning(task);
        drainQueue();
    }

    /**
     * Notify the file conversion stopped by user, schedule next task
     *
     * @param task Stopped task
     */
    @Override
    public void onStopped(ConversionTask task) {
        // The state is not changed here; only the running slot is freed for the next task.
        removeRunning(task);
        drainQueue();
    }

    /**
     * Remove task from running task pool
     */
    private void removeRunning(ConversionTask task) {
        synchronized (runningTasks) {
            ConversionWorker worker = runningTasks.get(task.getId());
            if (worker != null) {
                runningTasks.remove(task.getId());
            }
        }
    }

    /**
     * Try to drain pending task queue, and run in background thread
     */
    private void drainQueue() {
        synchronized (pendingTasks) {
            // This stops at three workers. Each finished, failed or stopped worker calls
            // drainQueue again to refill the free slot.
            while (!pendingTasks.isEmpty() && runningTasks.size() < 3) {
                ConversionTask task = pendingTasks.poll();
                // The output path is chosen only when the task starts, so a restored task keeps a
                // path it already has.
                if (task.getOutputPath() == null || task.getOutputPath().isEmpty()) {
                    task.generateOutputPath(defaultOutputDir());
                }
                // Running before the worker starts, so a worker that fails at once ends in the
                // error state it reports.
                task.setState(ConversionTask.STATE_RUNNING);
                repository.updateTask(task).subscribe();
                startWorker(task);
            }
        }
    }

    /**
     * Start the conversion worker, and add to running worker pool
     */
    private void startWorker(ConversionTask task) {
        ConversionWorker worker = new ConversionWorker(context, task);
        synchronized (runningTasks) {
            runningTasks.put(task.getId(), worker);
        }
        worker.setObserver(this);
        worker.start();
    }

    private String defaultOutputDir() {
        // The directory is created if it is absent, before a unique file name is made inside it.
        String outputDir = preferences.getString("converter.mp3.fastconverter.preference.CONVERSION_DIR", "");
        File dir = new File(outputDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return outputDir;
    }
}
