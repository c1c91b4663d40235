package converter.mp3.fastconverter.utils.ads;

/**
 * Class that designed to extend {@link com.garvivo.android.gms.ads.AdListener}
 * with {@link AdTrigger} functionality
 */
abstract class BaseAdListener extends com.garvivo.android.gms.ads.AdListener implements AdTrigger {
}
