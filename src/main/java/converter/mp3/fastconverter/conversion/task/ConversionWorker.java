package converter.mp3.fastconverter.conversion.task;

import android.content.Context;

import converter.mp3.fastconverter.conversion.controller.ConversionObserver;

import java.lang.ref.WeakReference;

/**
 * Runs a single conversion task and reports its result to the observer
 */
public class ConversionWorker implements com.github.a.a.e.b_2 {

    private static final String TAG = "converter.mp3.fastconverter.a.c.a";

    private com.github.a.a.a.b_2 command;

    private ConversionTask task;

    /**
     * Held weakly so a worker does not keep the context alive; start() fails the task if the
     * context has been collected.
     */
    private WeakReference<Context> contextRef;

    private ConversionObserver observer;

    public ConversionWorker(Context context, ConversionTask task) {
        this.task = task;
        contextRef = new WeakReference<>(context);
    }

    public void start() {
        if (contextRef.get() == null) {
            // start() relies on setObserver having been called first.
            observer.onFailed(task);
            return ;
        }
        command = new com.github.a.a.a.b_2.a_2(contextRef.get())
                .a(task.getStartMs() / 1000)
                .b(task.getEndMs() / 1000)
                .a(task.getTitle())
                .b(task.getInputPath())
                .c(task.getOutputPath())
                .d(task.getNote())
                .a();
        command.a(this);
        command.a();
    }

    public void cancel() {
        if (command != null) {
            command.b();
        }
    }

    public void setObserver(ConversionObserver observer) {
        this.observer = observer;
    }

    /**
     * Only usable after start() has built the command; before that, command is null.
     */
    public void updateProgress(b.b.g.b_2<Integer> progressObservable) {
        command.a(progressObservable);
    }

    @Override
    public void a() {
        observer.onStopped(task);
    }

    @Override
    public void a(int progress) {

    }

    @Override
    public void a(String msg) {
        if (observer != null) {
            observer.onFinished(task);
        }
    }

    @Override
    public void b(String errorMsg) {
        if (observer != null) {
            observer.onFailed(task);
        }
    }
}
