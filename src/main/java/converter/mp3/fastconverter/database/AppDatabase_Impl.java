/*
 * Builds the SQLite open helper for the conversion database and hands out one shared
 * ConversionDao. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create or drop
 * conversion_info, store the identity hash, and on open save the handle, start invalidation
 * tracking and run any registered callbacks. validateMigration compares the table read from disk
 * with the expected columns and throws on any difference. The invalidation tracker watches
 * conversion_info, which is what lets the DAO's LiveData query run again after writes.
 */
package converter.mp3.fastconverter.database;

import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema for a single table, conversion_info. The DDL in createAllTables(), the check in validateMigration() and the SQL in
 * ConversionDao_Impl must all list the same eleven columns.
 */
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Set once under the lock in conversionDao(); volatile lets the unlocked first check in another
   * thread see a fully built instance.
   */
  private volatile ConversionDao _conversionDao;

  @Override
  protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration config) {
    // The 2 passed to the delegate is the schema version; the string after the delegate is the
    // identity hash checked against room_master_table when the database opens.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase db) {
        // uid is AUTOINCREMENT, so an insert that binds NULL there gets a fresh id; start_time,
        // end_time and status are NOT NULL, matching the true flags in validateMigration.
        db.execSQL("CREATE TABLE IF NOT EXISTS `conversion_info` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `original_file_path` TEXT, `file_path` TEXT, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `input_format` TEXT, `format` TEXT, `status` INTEGER NOT NULL, `extra_commands` TEXT, `img_path` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the string passed to RoomOpenHelper after the callback object. Changing the
        // schema means changing both.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8d6d3705c4d6af44289333cce9195c13\")");
      }

      @Override
      public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase db) {
        // Only conversion_info is dropped; room_master_table stays.
        db.execSQL("DROP TABLE IF EXISTS `conversion_info`");
      }

      @Override
      protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase db) {
        // mCallbacks is null when no callbacks were registered, so both callback loops check it
        // before iterating.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase db) {
        // The handle is stored before internalInitInvalidationTracker(db) and the callbacks run, so they can already reach it.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Checks that the existing table matches the expected schema
      @Override
      protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase db) {
        // In each Column the boolean is NOT NULL and the last number is the primary-key position,
        // 1 for uid and 0 for every other column; the capacity 11 matches the eleven entries.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsConversionInfo = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(11);
        _columnsConversionInfo.put("uid", new android.arch.persistence.room.util.TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsConversionInfo.put("title", new android.arch.persistence.room.util.TableInfo.Column("title", "TEXT", false, 0));
        _columnsConversionInfo.put("original_file_path", new android.arch.persistence.room.util.TableInfo.Column("original_file_path", "TEXT", false, 0));
        _columnsConversionInfo.put("file_path", new android.arch.persistence.room.util.TableInfo.Column("file_path", "TEXT", false, 0));
        _columnsConversionInfo.put("start_time", new android.arch.persistence.room.util.TableInfo.Column("start_time", "INTEGER", true, 0));
        _columnsConversionInfo.put("end_time", new android.arch.persistence.room.util.TableInfo.Column("end_time", "INTEGER", true, 0));
        _columnsConversionInfo.put("input_format", new android.arch.persistence.room.util.TableInfo.Column("input_format", "TEXT", false, 0));
        _columnsConversionInfo.put("format", new android.arch.persistence.room.util.TableInfo.Column("format", "TEXT", false, 0));
        _columnsConversionInfo.put("status", new android.arch.persistence.room.util.TableInfo.Column("status", "INTEGER", true, 0));
        _columnsConversionInfo.put("extra_commands", new android.arch.persistence.room.util.TableInfo.Column("extra_commands", "TEXT", false, 0));
        _columnsConversionInfo.put("img_path", new android.arch.persistence.room.util.TableInfo.Column("img_path", "TEXT", false, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysConversionInfo = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesConversionInfo = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoConversionInfo = new android.arch.persistence.room.util.TableInfo("conversion_info", _columnsConversionInfo, _foreignKeysConversionInfo, _indicesConversionInfo);
        // Equality covers columns, foreign keys and indices, and the expected sets for the last
        // two are empty, so any extra index on the live table also fails the check.
        final android.arch.persistence.room.util.TableInfo _existingConversionInfo = android.arch.persistence.room.util.TableInfo.read(db, "conversion_info");
        if (! _infoConversionInfo.equals(_existingConversionInfo)) {
          // The message shows both expected and found schemas, which is the quickest way to see
          // which column differs.
          throw new IllegalStateException("Migration didn't properly handle conversion_info(converter.mp3.fastconverter.conversion.model.ConversionItem).\n"
                  + " Expected:\n" + _infoConversionInfo + "\n"
                  + " Found:\n" + _existingConversionInfo);
        }
      }
    }, "8d6d3705c4d6af44289333cce9195c13");
    // The RoomOpenHelper is installed as the SQLite callback, so the delegate above runs on create
    // and open; the concrete helper comes from the factory in config.
    final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openHelper).build();
    final android.arch.persistence.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // conversion_info is the one table whose writes raise invalidations; the DAO's LiveData
    // observer names this same table.
    return new InvalidationTracker(this, "conversion_info");
  }

  @Override
  public ConversionDao conversionDao() {
    // Double-checked locking: after the first build the fast path skips the lock, and the re-check
    // inside stops two threads from each creating a DAO.
    if (_conversionDao != null) {
      return _conversionDao;
    } else {
      synchronized(this) {
        if(_conversionDao == null) {
          _conversionDao = new ConversionDao_Impl(this);
        }
        return _conversionDao;
      }
    }
  }
}
