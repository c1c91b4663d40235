/*
 * Runs one task as an FFmpeg command and forwards the command's outcome to its observer: finish
 * goes to onFinished, error to onFailed and cancellation to onStopped. The observer must be set
 * before start, because start reports a missing context through it. The context is held weakly so
 * a worker does not keep it alive.
 */
package converter.mp3.fastconverter.conversion.task;

import android.content.Context;

import com.github.evberex.ProgressListener;
import com.github.synovel.FFmpegCommand;

import io.reactivex.observers.DisposableObserver;

import converter.mp3.fastconverter.conversion.controller.ConversionObserver;

import java.lang.ref.WeakReference;

/**
 * Runs a single conversion task and reports its result to the observer
 */
public class ConversionWorker implements ProgressListener {

    private static final String TAG = "ConversionWorker";

    private FFmpegCommand command;

    private ConversionTask task;

    private WeakReference<Context> contextRef;

    private ConversionObserver observer;

    public ConversionWorker(Context context, ConversionTask task) {
        this.task = task;
        contextRef = new WeakReference<>(context);
    }

    public void start() {
        if (contextRef.get() == null) {
            observer.onFailed(task);
            return ;
        }
        // Start and end reach the builder in whole seconds, with the milliseconds truncated: 1500
        // ms becomes 1.
        command = new FFmpegCommand.Builder(contextRef.get())
                .setStartTime(task.getStartMs() / 1000)
                .setEndTime(task.getEndMs() / 1000)
                .setMetadataFile(task.getCoverPath())
                .setInputPath(task.getInputPath())
                .setOutputPath(task.getOutputPath())
                .setExtraArgs(task.getExtraArgs())
                .build();
        command.setListener(this);
        command.start();
    }

    /**
     * Does nothing if start has not yet built a command.
     */
    public void cancel() {
        if (command != null) {
            command.cancel();
        }
    }

    public void setObserver(ConversionObserver observer) {
        this.observer = observer;
    }

    /**
     * Needs the command, so it may only be called after start has built one.
     */
    public void updateProgress(DisposableObserver<Integer> progressObserver) {
        command.subscribe(progressObserver);
    }

    @Override
    public void onCancelled() {
        observer.onStopped(task);
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onFinished(String outputPath) {
        if (observer != null) {
            observer.onFinished(task);
        }
    }

    @Override
    public void onError(String errorMsg) {
        if (observer != null) {
            observer.onFailed(task);
        }
    }
}
