package converter.mp3.fastconverter.utils.ads;

/**
 * Class that designed to extend {@link com.garvivo.android.gms.ads.a_2}
 * with {@link AdTrigger} functionality
 */
abstract class BaseAdListener extends com.garvivo.android.gms.ads.a_2 implements AdTrigger {
}
