package converter.mp3.fastconverter.database;

import android.arch.b.b.f;

/**
 * Concrete subclass AppDatabase_Impl builds the schema and caches one ConversionDao per instance.
 */
public abstract class AppDatabase extends f {
    public abstract ConversionDao conversionDao();
}
