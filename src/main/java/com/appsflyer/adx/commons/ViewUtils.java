package com.appsflyer.adx.commons;

import android.view.View;

public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * A view id that no other generated id and no aapt-generated id uses, for layouts built in
     * code that refer to their views by id (RelativeLayout rules).
     */
    public static int createIdView() {
        return View.generateViewId();
    }
}
