/*
 * Creates a new AnalyticsLogger from the supplied Context on each call, with no caching.
 */
package converter.mp3.fastconverter.injection;

import android.content.Context;

import converter.mp3.fastconverter.utils.AnalyticsLogger;

class HelperModule {

    AnalyticsLogger provideHelper(Context context) {
        return new AnalyticsLogger(context);
    }
}
