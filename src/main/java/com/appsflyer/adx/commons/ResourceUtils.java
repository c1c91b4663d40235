package com.appsflyer.adx.commons;

import android.content.Context;

public class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * Converts density-independent pixels to pixels for the screen of the given context, rounded
     * to the nearest pixel.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
