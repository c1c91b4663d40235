/*
 * Declares the Room database whose single accessor returns a ConversionDao.
 */
package converter.mp3.fastconverter.database;

import android.arch.persistence.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract ConversionDao conversionDao();
}
