package converter.mp3.fastconverter.conversion.controller;

import io.reactivex.observers.DisposableObserver;

import converter.mp3.fastconverter.conversion.task.ConversionTask;

/**
 * The scheduling side of conversions. It extends ConversionObserver so that workers report back to
 * the same object that started them.
 */
public interface ConversionController extends ConversionObserver {

    /**
     * Loads tasks stored as pending or running and enqueues each one again.
     */
    void restoreQueue();

    /**
     * Enqueue a new conversion work
     * @param task Conversion task
     */
    void enqueue(ConversionTask task);

    /**
     * Hand a progress observer to the running worker of the task
     * @param task Conversion task
     * @param progressObserver Observer receiving the progress values
     */
    void updateProgress(ConversionTask task, DisposableObserver<Integer> progressObserver);

    /**
     * Use this function to let media scanner scan file
     * @param path Output file path
     */
    void scanFile(String path);

    /**
     * Cancel a conversion work
     * @param task Conversion task
     */
    void cancel(ConversionTask task);
}
