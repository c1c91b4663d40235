/*
 * Selects the ConversionController implementation: each call returns a new ConversionScheduler
 * built from the arguments passed in.
 */
package converter.mp3.fastconverter.injection;

import android.content.Context;
import android.content.SharedPreferences;

import converter.mp3.fastconverter.conversion.controller.ConversionController;
import converter.mp3.fastconverter.conversion.repository.ConversionRepository;
import converter.mp3.fastconverter.conversion.scheduler.ConversionScheduler;
import converter.mp3.fastconverter.utils.ThumbnailDownloader;

class ConverterModule {

    /**
     * ConverterModuleFactory supplies all four arguments from providers, so whether they are
     * shared depends on how those providers cache.
     */
    ConversionController provideConverter(Context context, ConversionRepository dao, SharedPreferences preferences, ThumbnailDownloader storage) {
        return new ConversionScheduler(context, dao, preferences, storage);
    }
}
