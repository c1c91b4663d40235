/*
 * Binds the AdTrigger interface to InterstitialAdManager, creating a new manager from the given
 * Context on each call.
 */
package converter.mp3.fastconverter.injection;

import android.content.Context;

import converter.mp3.fastconverter.utils.ads.AdTrigger;
import converter.mp3.fastconverter.utils.ads.InterstitialAdManager;

public class UtilsModule {

    public AdTrigger provideUtils(Context context) {
        return new InterstitialAdManager(context);
    }
}
