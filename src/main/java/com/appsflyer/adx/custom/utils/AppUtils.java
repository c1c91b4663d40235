/*
 * Asks the user once to rate the app and opens its store page. showRate keeps a call count in
 * AppConfig under its own key, so the count survives restarts. It reads, increments and saves the
 * count before it decides anything. A tap on Rate leads to openPlayStore, which tries the market
 * link first and falls back to the web page.
 */
package com.appsflyer.adx.custom.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.appsflyer.adx.commons.AppConfig;
import com.appsflyer.adx.commons.LogUtils;

public class AppUtils {
    private static final String KEY_RATE_COUNT = "number_show_rate_call";
    /**
     * The prompt shows once, on this call; later calls do nothing.
     */
    private static final int CALLS_BEFORE_RATE = 5;

    private AppUtils() {
    }

    /**
     * Counts the calls and, on the fifth, asks once whether to rate the app on Google Play. The
     * dialog is cancelable and the call returns at once.
     */
    public static void showRate(final Activity activity) {
        AppConfig appConfig = AppConfig.getInstance(activity);
        int count = appConfig.getInteger(KEY_RATE_COUNT);
        // Calls one to four save counts 1 to 4 and stop at the next check. The fifth saves 5 and
        // shows the dialog. From the sixth call on, this line returns before anything is written.
        if (count >= CALLS_BEFORE_RATE) return;
        count++;
        appConfig.putInteger(KEY_RATE_COUNT, count);
        // The count is saved before the finishing check, so a fifth call made while the activity
        // is closing still uses up that call, and later calls return at the line above.
        if (count < CALLS_BEFORE_RATE || activity.isFinishing()) return;
        LogUtils.log("showRate");
        CharSequence appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        new AlertDialog.Builder(activity)
                .setMessage("Enjoying " + appName + "? Please rate it on Google Play.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        openPlayStore(activity);
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }

    private static void openPlayStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            // If no installed app handles this link, startActivity throws
            // ActivityNotFoundException, and the https page is tried next.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException e2) {
                LogUtils.log("showRate: no app can open the store page");
            }
        }
    }
}
