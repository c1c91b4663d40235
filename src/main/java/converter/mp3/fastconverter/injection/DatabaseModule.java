/*
 * Opens the app's Room database file through the application Context and registers one schema
 * migration, from version 1 to version 2.
 */
package converter.mp3.fastconverter.injection;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;

import converter.mp3.fastconverter.database.AppDatabase;

class DatabaseModule {

    // Adds the extra_commands and img_path columns when upgrading from schema version 1 to 2.
    private Migration migration = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Both columns are added as nullable TEXT with no default, so rows written before the
            // upgrade read null in them.
            database.execSQL("ALTER TABLE conversion_info  ADD COLUMN extra_commands TEXT");
            database.execSQL("ALTER TABLE conversion_info  ADD COLUMN img_path TEXT");
        }
    };


    AppDatabase provideDatabase(Context context) {
        // The builder gets the application Context rather than the caller's Context. Each call
        // builds a new AppDatabase, so sharing relies on the caller caching the result.
        return Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "fast_converter.db")
                .addMigrations(migration)
                .build();
    }
}
