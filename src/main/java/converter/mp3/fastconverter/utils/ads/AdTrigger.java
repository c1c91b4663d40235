package converter.mp3.fastconverter.utils.ads;

/**
 * Receives requests to show an ad
 */
public interface AdTrigger {

    /**
     * Notifies that an ad may be shown
     */
    void onTrigger();
}
