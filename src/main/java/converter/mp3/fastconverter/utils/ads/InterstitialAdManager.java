package converter.mp3.fastconverter.utils.ads;

import android.content.Context;

import com.garvivo.android.gms.ads.InterstitialAd;

/**
 * Helper to manage an {@link InterstitialAd}
 */
public class InterstitialAdManager extends BaseAdListener {
    /**
     * Triggers counted since the last reset in onAdOpened(); after the first ad, three are needed before
     * another show.
     */
    private int triggerCount;
    /**
     * Lets the very first show skip the three-trigger threshold; cleared once a show is attempted.
     */
    private boolean firstAdPending = true;
    private InterstitialAd interstitial;
    /**
     * Set in onAdLoaded() and cleared in onAdOpened(); canShowAd() requires it, while loadAdIfNeeded() only loads
     * when it is false.
     */
    private boolean adReady;

    /**
     * Constructor
     * @param context context to set for {@link InterstitialAd}
     */
    public InterstitialAdManager(Context context){
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial.setAdListener(this);
    }

    /**
     * Use this method to control number of times that ad should be shown
     */
    @Override
    public void onTrigger() {
        triggerCount++;
        showAdIfReady();
    }

    /**
     * Loads new ad
     */
    private void loadAd() {
        if (!interstitial.isLoading()) {
            interstitial.loadAd(new com.garvivo.android.gms.ads.AdRequest.Builder().build());
        }
    }

    /**
     * Shows ad controlled by {@link  #canShowAd()} method
     */
    private void showAdIfReady() {
        if (canShowAd()) {
            interstitial.show();
            firstAdPending = false;
        } else {
            loadAdIfNeeded();
        }
    }

    /**
     * Loads new ad controlled by {@link #adReady}
     */
    private void loadAdIfNeeded(){
        if (interstitial.isLoading()) {
            return;
        }

        if (!adReady) {
            loadAd();
        }
    }

    /**
     * Checks if ad can be shown depending on number of calls
     */
    private boolean canShowAd(){
        // Example: with firstAdPending false, the first two triggers only try to load; the third
        // may show.
        return !interstitial.isLoading() && interstitial.isLoaded()
                && (triggerCount >= 3 || firstAdPending) && adReady;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        loadAd();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        adReady = false;
        // Restarting the count here means each later show needs three fresh triggers.
        triggerCount = 0;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adReady = true;
        showAdIfReady();
    }
}
