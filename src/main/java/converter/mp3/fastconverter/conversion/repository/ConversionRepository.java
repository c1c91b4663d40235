package converter.mp3.fastconverter.conversion.repository;

import b.b.d.f;
import b.b.j_2;
import b.b.o;

import converter.mp3.fastconverter.conversion.task.ConversionTask;
import converter.mp3.fastconverter.database.AppDatabase;

import java.util.List;

public class ConversionRepository {

    private AppDatabase database;

    public ConversionRepository(AppDatabase database) {
        this.database = database;
    }

    public o<ConversionTask> updateTask(ConversionTask task) {
        return o.b(task).a((f<ConversionTask>) updatedTask -> database.conversionDao().update(updatedTask)).b(b.b.j.a_2.b());
    }

    public o<ConversionTask> insertTask(ConversionTask task) {
        return o.b(task).a((f<ConversionTask>) insertedTask -> {
            // The state is set before the insert, so the row is stored as pending. The returned id
            // then marks the task as stored for enqueue.
            insertedTask.setState(ConversionTask.STATE_PENDING);
            insertedTask.setId(database.conversionDao().insert(insertedTask));
        }).b(b.b.j.a_2.b());
    }

    public o<ConversionTask> loadPendingTasks() {
        // For any task that was running when lost, reset the state to pending
        return database.conversionDao().findByStates(ConversionTask.STATE_PENDING, ConversionTask.STATE_RUNNING)
                .a(this::resetInterrupted)
                .b(b.b.j.a_2.b());
    }

    /**
     * Tasks left running when the process ended are saved back as pending, then emitted with the
     * rest so they start again from the queue.
     */
    private o<ConversionTask> resetInterrupted(List<ConversionTask> tasks) {
        return o.a(tasks)
                .b(task -> {
                    // Only running tasks are written back; pending ones are emitted unchanged.
                    if (task.getState() == ConversionTask.STATE_RUNNING) {
                        task.setState(ConversionTask.STATE_PENDING);
                        database.conversionDao().update(task);
                    }
                    return task;
                });
    }

    public j_2 deleteTask(ConversionTask task) {
        return j_2.a(e -> database.conversionDao().delete(task))
                .a(b.b.j.a_2.b());
    }
}
