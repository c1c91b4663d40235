/*
 * Wraps the given AppDatabase in a new ConversionRepository on every call, and caches nothing.
 */
package converter.mp3.fastconverter.injection;

import converter.mp3.fastconverter.conversion.repository.ConversionRepository;
import converter.mp3.fastconverter.database.AppDatabase;

class DaoModule {

    ConversionRepository provideDao(AppDatabase database) {
        return new ConversionRepository(database);
    }
}
