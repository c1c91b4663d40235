// Stand-in for the ads SDK's public banner AdView (not served); only the members the app calls.
package com.garvivo.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.garvivo.android.gms.internal.apa;
import com.garvivo.android.gms.internal.ary;

/**
 * An empty banner. A load goes to the SDK's own inert manager ary, which logs that no ad can load
 * and posts the failure to the main thread; no listener is set on banners, so nobody hears it.
 */
public final class AdView extends FrameLayout {
    private final ary manager = new ary();

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        this.manager.b(new apa());
    }

    public void pause() {
    }

    public void resume() {
    }
}
