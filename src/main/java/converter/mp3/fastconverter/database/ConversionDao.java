/*
 * Declares the operations on ConversionTask rows: a live list of all rows, insert returning the
 * new id, single and batch delete, update, and a status-filtered query delivered as a Maybe.
 */
package converter.mp3.fastconverter.database;

import android.arch.lifecycle.LiveData;

import io.reactivex.Maybe;

import converter.mp3.fastconverter.conversion.task.ConversionTask;

import java.util.List;

public interface ConversionDao {

        public LiveData<List<ConversionTask>> getAllConversions();

        public long insert(ConversionTask task);

        public void delete(ConversionTask task);

        public void deleteAll(List<ConversionTask> tasks);

        public void update(ConversionTask task);

        Maybe<List<ConversionTask>> getConversionsByStatus(int... status);

}
