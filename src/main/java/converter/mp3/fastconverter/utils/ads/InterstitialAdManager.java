package converter.mp3.fastconverter.utils.ads;

import android.content.Context;

import com.garvivo.android.gms.ads.g;

/**
 * Helper to manage an {@link g}
 */
public class InterstitialAdManager extends BaseAdListener {
    /**
     * Triggers counted since the last reset in b(); after the first ad, three are needed before
     * another show.
     */
    private int showCount;
    /**
     * Lets the very first show skip the three-trigger threshold; cleared once a show is attempted.
     */
    private boolean firstAdPending = true;
    private g interstitial;
    /**
     * Set in a() and cleared in b(); canShowAd() requires it, while loadAdIfNeeded() only loads
     * when it is false.
     */
    private boolean isShowing;

    /**
     * Constructor
     * @param context context to set for {@link g}
     */
    public InterstitialAdManager(Context context){
        interstitial = new g(context);
        interstitial.a("ca-app-pub-0000000000000000/0000000000");
        interstitial.a(this);
    }

    /**
     * Use this method to control number of times that ad should be shown
     */
    @Override
    public void onTrigger() {
        showCount++;
        showAdIfReady();
    }

    /**
     * Loads new ad
     */
    private void loadAd() {
        if (!interstitial.b()) {
            interstitial.a(new com.garvivo.android.gms.ads.c_2.a_2().a());
        }
    }

    /**
     * Shows ad controlled by {@link  #canShowAd()} method
     */
    private void showAdIfReady() {
        if (canShowAd()) {
            interstitial.c();
            firstAdPending = false;
        } else {
            loadAdIfNeeded();
        }
    }

    /**
     * Loads new ad controlled by {@link #isShowing}
     */
    private void loadAdIfNeeded(){
        if (interstitial.b()) {
            return;
        }

        if (!isShowing) {
            loadAd();
        }
    }

    /**
     * Checks if ad can be shown depending on number of calls
     */
    private boolean canShowAd(){
        // Example: with firstAdPending false, the first two triggers only try to load; the third
        // may show.
        return !interstitial.b() && interstitial.a()
                && (showCount >= 3 || firstAdPending) && isShowing;
    }

    @Override
    public void c() {
        super.c();
        loadAd();
    }

    @Override
    public void a(int i) {
        super.a(i);
    }

    @Override
    public void b() {
        super.b();
        isShowing = false;
        // Restarting the count here means each later show needs three fresh triggers.
        showCount = 0;
    }

    @Override
    public void a() {
        super.a();
        isShowing = true;
        showAdIfReady();
    }
}
