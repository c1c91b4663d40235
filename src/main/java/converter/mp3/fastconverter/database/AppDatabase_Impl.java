package converter.mp3.fastconverter.database;

import android.arch.b.b.d_2;
import android.arch.b.b.h;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema for a single table, conversion_info. The DDL in b(), the check in e() and the SQL in
 * ConversionDao_Impl must all list the same eleven columns.
 */
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Marked volatile so that the unlocked read in conversionDao() sees a fully built object
   * published by another thread.
   */
  private volatile ConversionDao _conversionDao;

  @Override
  protected android.arch.b.a.c_2 b(android.arch.b.b.a_2 config) {
    final h _openHelper = new h(config, new h.a_2(2) {
      @Override
      public void b(android.arch.b.a.b_2 db) {
        // Column order here is the order the DAO binds. uid is AUTOINCREMENT, so ids are not
        // reused after rows are deleted.
        db.c("CREATE TABLE IF NOT EXISTS `conversion_info` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `original_file_path` TEXT, `file_path` TEXT, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `input_format` TEXT, `format` TEXT, `status` INTEGER NOT NULL, `extra_commands` TEXT, `img_path` TEXT)");
        db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the string passed to h after the callback object. Changing the
        // schema means changing both.
        db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8d6d3705c4d6af44289333cce9195c13\")");
      }

      @Override
      public void a(android.arch.b.a.b_2 db) {
        // Drops every stored conversion; no rows are copied out first.
        db.c("DROP TABLE IF EXISTS `conversion_info`");
      }

      @Override
      protected void d(android.arch.b.a.b_2 db) {
        if (AppDatabase_Impl.this.b != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.b.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.b.get(_i).a(db);
          }
        }
      }

      @Override
      public void c(android.arch.b.a.b_2 db) {
        // The handle is stored before a(db) and the callbacks run, so they can already reach it.
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.a(db);
        if (AppDatabase_Impl.this.b != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.b.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.b.get(_i).b(db);
          }
        }
      }

      // Checks that the existing table matches the expected schema
      @Override
      protected void e(android.arch.b.a.b_2 db) {
        // The boolean is true exactly for the NOT NULL columns of the CREATE statement (uid,
        // start_time, end_time, status). Only uid has a nonzero last argument.
        final HashMap<String, android.arch.b.b.b.b_2.a_2> _columnsConversionInfo = new HashMap<String, android.arch.b.b.b.b_2.a_2>(11);
        _columnsConversionInfo.put("uid", new android.arch.b.b.b.b_2.a_2("uid", "INTEGER", true, 1));
        _columnsConversionInfo.put("title", new android.arch.b.b.b.b_2.a_2("title", "TEXT", false, 0));
        _columnsConversionInfo.put("original_file_path", new android.arch.b.b.b.b_2.a_2("original_file_path", "TEXT", false, 0));
        _columnsConversionInfo.put("file_path", new android.arch.b.b.b.b_2.a_2("file_path", "TEXT", false, 0));
        _columnsConversionInfo.put("start_time", new android.arch.b.b.b.b_2.a_2("start_time", "INTEGER", true, 0));
        _columnsConversionInfo.put("end_time", new android.arch.b.b.b.b_2.a_2("end_time", "INTEGER", true, 0));
        _columnsConversionInfo.put("input_format", new android.arch.b.b.b.b_2.a_2("input_format", "TEXT", false, 0));
        _columnsConversionInfo.put("format", new android.arch.b.b.b.b_2.a_2("format", "TEXT", false, 0));
        _columnsConversionInfo.put("status", new android.arch.b.b.b.b_2.a_2("status", "INTEGER", true, 0));
        _columnsConversionInfo.put("extra_commands", new android.arch.b.b.b.b_2.a_2("extra_commands", "TEXT", false, 0));
        _columnsConversionInfo.put("img_path", new android.arch.b.b.b.b_2.a_2("img_path", "TEXT", false, 0));
        final HashSet<android.arch.b.b.b.b_2.b_3> _foreignKeysConversionInfo = new HashSet<android.arch.b.b.b.b_2.b_3>(0);
        final HashSet<android.arch.b.b.b.b_2.d_2> _indicesConversionInfo = new HashSet<android.arch.b.b.b.b_2.d_2>(0);
        final android.arch.b.b.b.b_2 _infoConversionInfo = new android.arch.b.b.b.b_2("conversion_info", _columnsConversionInfo, _foreignKeysConversionInfo, _indicesConversionInfo);
        final android.arch.b.b.b.b_2 _existingConversionInfo = android.arch.b.b.b.b_2.a(db, "conversion_info");
        // Any difference in columns, types or nullability aborts opening with an
        // IllegalStateException that prints both layouts.
        if (! _infoConversionInfo.equals(_existingConversionInfo)) {
          throw new IllegalStateException("Migration didn't properly handle conversion_info(converter.mp3.fastconverter.conversion.model.ConversionItem).\n"
                  + " Expected:\n" + _infoConversionInfo + "\n"
                  + " Found:\n" + _existingConversionInfo);
        }
      }
    }, "8d6d3705c4d6af44289333cce9195c13");
    final android.arch.b.a.c_2.b_2 _sqliteConfig = android.arch.b.a.c_2.b_2.a(config.b)
        .a(config.c).a(_openHelper).a();
    final android.arch.b.a.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected d_2 c() {
    return new d_2(this, "conversion_info");
  }

  @Override
  public ConversionDao conversionDao() {
    // Double-checked locking means the lock is taken only until the first DAO exists. After that,
    // every caller gets the same instance.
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
