/*
 * Implements ConversionDao on a RoomDatabase by turning ConversionTask objects into SQL parameters
 * and cursor rows back into ConversionTask objects. Three adapters built in the constructor hold
 * the insert, delete-by-uid and update statements, and each write method wraps one adapter call in
 * a transaction on the shared database. getAllConversions returns LiveData that runs its query
 * again whenever the invalidation tracker reports a change to conversion_info, so rows written
 * here reach that list. getConversionsByStatus sizes an IN clause to its varargs and runs it
 * lazily inside a Maybe.
 */
package converter.mp3.fastconverter.database;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import io.reactivex.Maybe;

import converter.mp3.fastconverter.conversion.task.ConversionTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Binds ConversionTask fields to conversion_info columns by position. Getter and column names
 * differ: displayName goes to title, inputFormat to input_format, extraArgs to extra_commands,
 * and coverPath to img_path.
 */
public class ConversionDao_Impl implements ConversionDao {
  /**
   * Every statement and transaction here runs through this database, and its invalidation tracker
   * drives the LiveData refresh.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfConversionTask;

  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter __deletionAdapterOfConversionTask;

  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter __updateAdapterOfConversionTask;

  public ConversionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) turns an id of 0 into NULL so AUTOINCREMENT assigns the next uid; any other id
    // is inserted as given, and OR ABORT makes a clash fail. Example: a new task with id 0 gets a
    // fresh uid, while id 7 on a table that already holds uid 7 aborts the insert.
    this.__insertionAdapterOfConversionTask = new EntityInsertionAdapter<ConversionTask>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `conversion_info`(`uid`,`title`,`original_file_path`,`file_path`,`start_time`,`end_time`,`input_format`,`format`,`status`,`extra_commands`,`img_path`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, ConversionTask value) {
        // Positions 1 to 11 follow the column list in createQuery; reordering one without the
        // other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // Each nullable text field is bound with bindNull when its getter returns null and as a
        // string otherwise; the same pattern repeats for positions 3, 4, 7, 8, 10 and 11.
        if (value.getDisplayName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayName());
        }
        if (value.getInputPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInputPath());
        }
        if (value.getOutputPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOutputPath());
        }
        // Start, end and state are bound with no null check, matching their NOT NULL columns.
        stmt.bindLong(5, value.getStartMs());
        stmt.bindLong(6, value.getEndMs());
        if (value.getInputFormat() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInputFormat());
        }
        if (value.getFormat() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFormat());
        }
        stmt.bindLong(9, value.getState());
        if (value.getExtraArgs() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExtraArgs());
        }
        if (value.getCoverPath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCoverPath());
        }
      }
    };
    // Deletion matches on uid alone, so only the task's id matters; an id with no row deletes
    // nothing.
    this.__deletionAdapterOfConversionTask = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<ConversionTask>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `conversion_info` WHERE `uid` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, ConversionTask value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Sets all eleven columns and selects the row by uid, using the same parameter order as the
    // insert plus a twelfth for the WHERE clause.
    this.__updateAdapterOfConversionTask = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<ConversionTask>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `conversion_info` SET `uid` = ?,`title` = ?,`original_file_path` = ?,`file_path` = ?,`start_time` = ?,`end_time` = ?,`input_format` = ?,`format` = ?,`status` = ?,`extra_commands` = ?,`img_path` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, ConversionTask value) {
        stmt.bindLong(1, value.getId());
        if (value.getDisplayName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayName());
        }
        if (value.getInputPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInputPath());
        }
        if (value.getOutputPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOutputPath());
        }
        stmt.bindLong(5, value.getStartMs());
        stmt.bindLong(6, value.getEndMs());
        if (value.getInputFormat() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInputFormat());
        }
        if (value.getFormat() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFormat());
        }
        stmt.bindLong(9, value.getState());
        if (value.getExtraArgs() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExtraArgs());
        }
        if (value.getCoverPath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCoverPath());
        }
        // Parameter 12 feeds the WHERE clause with the same id as parameter 1, so the SET of uid
        // rewrites the value the row already has.
        stmt.bindLong(12, value.getId());
      }
    };
  }

  @Override
  public long insert(final ConversionTask task) {
    // setTransactionSuccessful() is reached only if the adapter call returns normally, while endTransaction() runs either way. A write
    // that throws therefore skips setTransactionSuccessful().
    __db.beginTransaction();
    try {
      // The returned value is the new row's rowid, which for this INTEGER PRIMARY KEY table is its
      // uid.
      long _result = __insertionAdapterOfConversionTask.insertAndReturnId(task);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ConversionTask task) {
    __db.beginTransaction();
    try {
      // handle binds the task's id and executes the DELETE inside the transaction opened above.
      __deletionAdapterOfConversionTask.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<ConversionTask> tasks) {
    // The whole list goes through one beginTransaction()/endTransaction() pair rather than one pair per task.
    __db.beginTransaction();
    try {
      // handleMultiple binds each task's id in turn on the same statement; if any delete throws,
      // the transaction is not marked successful and none of the list's deletes are kept. An empty
      // list deletes nothing and still commits.
      __deletionAdapterOfConversionTask.handleMultiple(tasks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ConversionTask task) {
    __db.beginTransaction();
    try {
      // A task whose id matches no row changes nothing and raises no error.
      __updateAdapterOfConversionTask.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ConversionTask>> getAllConversions() {
    // Newest first: uids 3, 2, 1 come back in that order.
    final String _sql = "SELECT * FROM conversion_info order by uid DESC";
    // The query takes no arguments and is acquired once, then reused by every compute() run of
    // this LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute() on a background executor when the LiveData becomes active
    // and again after each invalidate().
    return new android.arch.lifecycle.ComputableLiveData<List<ConversionTask>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ConversionTask> compute() {
        // Re-run the query whenever the table changes
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("conversion_info") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds the observer weakly, so the _observer field is the reference that
          // keeps it alive while this LiveData exists.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are looked up by name once per query, before the row loop;
          // getColumnIndexOrThrow fails at once if any column is missing.
          final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfInputPath = _cursor.getColumnIndexOrThrow("original_file_path");
          final int _cursorIndexOfOutputPath = _cursor.getColumnIndexOrThrow("file_path");
          final int _cursorIndexOfStartMs = _cursor.getColumnIndexOrThrow("start_time");
          final int _cursorIndexOfEndMs = _cursor.getColumnIndexOrThrow("end_time");
          final int _cursorIndexOfInputFormat = _cursor.getColumnIndexOrThrow("input_format");
          final int _cursorIndexOfFormat = _cursor.getColumnIndexOrThrow("format");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfExtraArgs = _cursor.getColumnIndexOrThrow("extra_commands");
          final int _cursorIndexOfCoverPath = _cursor.getColumnIndexOrThrow("img_path");
          // An empty table yields an empty list, never null.
          final List<ConversionTask> _result = new ArrayList<ConversionTask>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConversionTask _item;
            // Each row becomes a new ConversionTask filled through setters; NULL text columns come
            // back as null strings.
            _item = new ConversionTask();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfUid);
            _item.setId(_tmpId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.setDisplayName(_tmpDisplayName);
            final String _tmpInputPath;
            _tmpInputPath = _cursor.getString(_cursorIndexOfInputPath);
            _item.setInputPath(_tmpInputPath);
            final String _tmpOutputPath;
            _tmpOutputPath = _cursor.getString(_cursorIndexOfOutputPath);
            _item.setOutputPath(_tmpOutputPath);
            final int _tmpStartMs;
            _tmpStartMs = _cursor.getInt(_cursorIndexOfStartMs);
            _item.setStartMs(_tmpStartMs);
            final int _tmpEndMs;
            _tmpEndMs = _cursor.getInt(_cursorIndexOfEndMs);
            _item.setEndMs(_tmpEndMs);
            final String _tmpInputFormat;
            _tmpInputFormat = _cursor.getString(_cursorIndexOfInputFormat);
            _item.setInputFormat(_tmpInputFormat);
            final String _tmpFormat;
            _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
            _item.setFormat(_tmpFormat);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmpState);
            final String _tmpExtraArgs;
            _tmpExtraArgs = _cursor.getString(_cursorIndexOfExtraArgs);
            _item.setExtraArgs(_tmpExtraArgs);
            final String _tmpCoverPath;
            _tmpCoverPath = _cursor.getString(_cursorIndexOfCoverPath);
            _item.setCoverPath(_tmpCoverPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes even if mapping throws; the statement stays open for the next
          // compute().
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement returns to RoomSQLiteQuery only when this ComputableLiveData is
        // garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public Maybe<List<ConversionTask>> getConversionsByStatus(int... status) {
    StringBuilder _stringBuilder = android.arch.persistence.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM conversion_info WHERE status IN (");
    final int _inputSize = status.length;
    // One comma-separated placeholder per status; for status {1, 3} the SQL reads ... WHERE status
    // IN (?,?) order by uid ASC.
    android.arch.persistence.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by uid ASC");
    final String _sql = _stringBuilder.toString();
    // With no statuses the placeholder list is empty and zero arguments are bound.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at 1 and follows the varargs order; for {1, 3} index 1 gets 1 and index 2
    // gets 3.
    for (int _item : status) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The query runs inside call(), not when this method returns, on each subscription. The
    // statement is released only when the callable is finalized.
    return Maybe.fromCallable(new Callable<List<ConversionTask>>() {
      @Override
      public List<ConversionTask> call() throws Exception {
        // The query runs on whichever thread subscribes, since fromCallable does no scheduling of
        // its own.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
          final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfInputPath = _cursor.getColumnIndexOrThrow("original_file_path");
          final int _cursorIndexOfOutputPath = _cursor.getColumnIndexOrThrow("file_path");
          final int _cursorIndexOfStartMs = _cursor.getColumnIndexOrThrow("start_time");
          final int _cursorIndexOfEndMs = _cursor.getColumnIndexOrThrow("end_time");
          final int _cursorIndexOfInputFormat = _cursor.getColumnIndexOrThrow("input_format");
          final int _cursorIndexOfFormat = _cursor.getColumnIndexOrThrow("format");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfExtraArgs = _cursor.getColumnIndexOrThrow("extra_commands");
          final int _cursorIndexOfCoverPath = _cursor.getColumnIndexOrThrow("img_path");
          final List<ConversionTask> _result = new ArrayList<ConversionTask>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConversionTask _task;
            _task = new ConversionTask();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfUid);
            _task.setId(_tmpId);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            _task.setDisplayName(_tmpDisplayName);
            final String _tmpInputPath;
            _tmpInputPath = _cursor.getString(_cursorIndexOfInputPath);
            _task.setInputPath(_tmpInputPath);
            final String _tmpOutputPath;
            _tmpOutputPath = _cursor.getString(_cursorIndexOfOutputPath);
            _task.setOutputPath(_tmpOutputPath);
            final int _tmpStartMs;
            _tmpStartMs = _cursor.getInt(_cursorIndexOfStartMs);
            _task.setStartMs(_tmpStartMs);
            final int _tmpEndMs;
            _tmpEndMs = _cursor.getInt(_cursorIndexOfEndMs);
            _task.setEndMs(_tmpEndMs);
            final String _tmpInputFormat;
            _tmpInputFormat = _cursor.getString(_cursorIndexOfInputFormat);
            _task.setInputFormat(_tmpInputFormat);
            final String _tmpFormat;
            _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
            _task.setFormat(_tmpFormat);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _task.setState(_tmpState);
            final String _tmpExtraArgs;
            _tmpExtraArgs = _cursor.getString(_cursorIndexOfExtraArgs);
            _task.setExtraArgs(_tmpExtraArgs);
            final String _tmpCoverPath;
            _tmpCoverPath = _cursor.getString(_cursorIndexOfCoverPath);
            _task.setCoverPath(_tmpCoverPath);
            _result.add(_task);
          }
          // Maybe.fromCallable completes empty only on a null result; a list is always returned
          // here, so no matching rows emit an empty list rather than completing without a value.
          return _result;
        } finally {
          // The cursor closes even if mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released with this callable, so a second subscription runs the same statement.
        _statement.release();
      }
    });
  }
}
