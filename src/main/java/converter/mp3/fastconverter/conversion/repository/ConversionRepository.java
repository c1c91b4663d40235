/*
 * Wraps conversion DAO calls in RxJava sources that run on the io scheduler. The write methods
 * emit the given task after the DAO call, so callers can chain on it. Because the work sits inside
 * doOnNext or create, nothing touches the database until a subscriber attaches. loadPendingTasks
 * emits each stored pending or running task, first turning running ones back to pending.
 */
package converter.mp3.fastconverter.conversion.repository;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import converter.mp3.fastconverter.conversion.task.ConversionTask;
import converter.mp3.fastconverter.database.AppDatabase;

import java.util.List;

public class ConversionRepository {

    private AppDatabase database;

    public ConversionRepository(AppDatabase database) {
        this.database = database;
    }

    public Observable<ConversionTask> updateTask(ConversionTask task) {
        return Observable.just(task).doOnNext(updatedTask -> database.conversionDao().update(updatedTask)).subscribeOn(Schedulers.io());
    }

    public Observable<ConversionTask> insertTask(ConversionTask task) {
        return Observable.just(task).doOnNext(insertedTask -> {
            // Every inserted task becomes pending, and the row id returned by insert replaces the
            // task's id, so the id is no longer 0 afterwards.
            insertedTask.setState(ConversionTask.STATE_PENDING);
            insertedTask.setId(database.conversionDao().insert(insertedTask));
        }).subscribeOn(Schedulers.io());
    }

    public Observable<ConversionTask> loadPendingTasks() {
        // For any task that was running when lost, reset the state to pending
        return database.conversionDao().getConversionsByStatus(ConversionTask.STATE_PENDING, ConversionTask.STATE_RUNNING)
                .flatMapObservable(this::resetInterrupted)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Emits tasks in list order; a pending task passes through unchanged, while a running one is
     * written back as pending before it is emitted.
     */
    private Observable<ConversionTask> resetInterrupted(List<ConversionTask> tasks) {
        return Observable.fromIterable(tasks)
                .map(task -> {
                    if (task.getState() == ConversionTask.STATE_RUNNING) {
                        task.setState(ConversionTask.STATE_PENDING);
                        database.conversionDao().update(task);
                    }
                    return task;
                });
    }

    public Maybe deleteTask(ConversionTask task) {
        return Maybe.create(e -> {
            database.conversionDao().delete(task);
            e.onComplete();
        })
                .subscribeOn(Schedulers.io());
    }
}
