/*
 * Shows a splash screen with the app's icon, title and description, optionally plays a native ad
 * with a countdown, and then opens the activity named in the manifest once every runtime
 * permission is granted. onCreate reads the manifest meta-data and decides from a stored launch
 * counter and the network state whether to try an ad. It then bumps the counter. When an ad is
 * tried, a DelayHandler drives two one-second tick loops on the main thread. The first gives the
 * ad time to load, and the second is a five-second countdown that ends by offering Skip. Every
 * exit passes through a permission check that may request permissions, explain them in a dialog or
 * send the user to the app's settings page.
 */
package com.appsflyer.adx.custom.ads;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.adx.ads.MonsterAdListener;
import com.appsflyer.adx.ads.MonsterNativeAdView;
import com.appsflyer.adx.commons.AppConfig;
import com.appsflyer.adx.commons.ResourceUtils;
import com.appsflyer.adx.commons.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class SplashAdsActivity extends Activity {

    private ImageView iconApp;
    private TextView titleApp, descriptionApp;
    private Button countdown;
    private MonsterNativeAdView monsterNativeAdView;
    /**
     * Created only on the ad path in onCreate; the wait and countdown loops post their ticks
     * through it.
     */
    private DelayHandler handler;
    private SplashLayout layout;
    private final String TAG = getClass().getSimpleName();
    /**
     * Preference key holding how many times the splash has been created.
     */
    private final String KEY_NUMBER_LAUNCH_APP = "number_launch_splash";
    /**
     * Seconds left on the countdown; it starts equal to the "5" that SplashLayout writes into the
     * button.
     */
    private int time = 5;
    /**
     * Seconds still allowed for the ad to load. Reaching zero starts the countdown, and onAdLoaded
     * reads this value to tell whether that has already happened.
     */
    private int timeWaitLoadAds = 10;
    /**
     * Set once the settings page is opened, so that coming back to this activity moves on.
     */
    private boolean waitingAllowPermissionFromSetting = false;
    /**
     * Launch interval for ads; with the default of 3, an ad is tried on every third launch.
     */
    private int showAdsPerNumberLaunch = 3;
    private String activityNext;
    private String title, description;
    /**
     * The manifest's requested permissions, minus those listed in isSystemPermission.
     */
    private String[] permissions;
    private final int CODE_REQUEST_PERMISSION = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before initViews copies its views into fields.
        layout = new SplashLayout(this);
        setContentView(layout);
        permissions = retrievePermissions();
        initViews();
        // Runs before canShowAds, which takes a remainder by the interval read here. It also runs
        // before showAppInfo, which shows the title and description read here.
        readConfigFromManifest();
        // A launch that is off the interval or offline shows the app info and proceeds at once,
        // without loading any ad.
        if (canShowAds() && isOnline()) {
            this.handler = new DelayHandler(this);
            showAppInfo();
            showAds();
        } else {
            showAppInfo();
            goNextActivityWithCheckPermissions();
        }
        // The counter is bumped after the decision, so canShowAds sees only earlier launches. With
        // the default interval, a stored 0, 3 or 6 tries an ad, while 1, 2, 4 or 5 go straight on.
        AppConfig appConfig = AppConfig.getInstance(this);
        appConfig.putInteger(KEY_NUMBER_LAUNCH_APP, appConfig.getInteger(KEY_NUMBER_LAUNCH_APP) + 1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.wtf(TAG, "onStart: ");
    }

    /**
     * Coming back from the settings page opened by openPermissionSetting leads straight to
     * goNextActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (waitingAllowPermissionFromSetting) {
            goNextActivity();
        }
    }

    private void initViews() {
        iconApp = layout.icon;
        titleApp = layout.title;
        descriptionApp = layout.description;
        monsterNativeAdView = layout.nativeAdView;
        countdown = layout.countdown;
        // The countdown button follows the same rule as the back key: it leaves only once it reads
        // Skip.
        countdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void showAppInfo() {
        titleApp.setText(title);
        descriptionApp.setText(description);
        try {
            // The running app's own launcher icon; a failed lookup is only logged.
            Drawable icon = getPackageManager().getApplicationIcon(getPackageName());
            iconApp.setImageDrawable(icon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void showAds() {
        monsterNativeAdView.setCustomAdview(new SplashAdView(this));
        monsterNativeAdView.setAdListener(new MonsterAdListener() {
            @Override
            public void onAdLoaded() {
                // Drops the pending timeout tick so the countdown is started from here instead,
                // unless the timeout has already started it.
                handler.removeMessages(DelayHandler.ACTION_WAIT_ADS);
                if (timeWaitLoadAds > 0) {
                    startCountdown();
                }
            }

            @Override
            public void onAdError() {
                // A failed load leaves the splash at once through the permission check instead of
                // waiting out the timer.
                goNextActivityWithCheckPermissions();
            }
        });
        monsterNativeAdView.loadAd();
        // The first wait tick is handled right away; updateWaitTimeLoadAds shows how long the wait
        // lasts.
        handler.sendEmptyMessage(DelayHandler.ACTION_WAIT_ADS);
    }

    private void startCountdown() {
        Log.wtf("SplashAd", "startCountDown");
        // The first countdown tick lands one second from now, and updateCountdownTime re-posts
        // each later one.
        handler.sendEmptyMessageDelayed(DelayHandler.ACTION_COUNTDOWN, 1000);
    }

    /**
     * Each tick shows the decremented value, so starting from 5 the button reads 4, 3, 2 and 1.
     * The fifth tick reaches 0, replaces the number with Skip and schedules nothing more.
     * onBackPressed matches that exact text.
     */
    public void updateCountdownTime() {
        countdown.setText(--time + "");
        if (time > 0) {
            handler.sendEmptyMessageDelayed(DelayHandler.ACTION_COUNTDOWN, 1000);
        } else {
            // Smaller text for the word in the 32 dp round button.
            countdown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            countdown.setText("Skip");
        }
    }

    /**
     * Starting from 10, with the first tick handled immediately, ticks run at 0 through 9 seconds.
     * The tick at 9 s takes the count from 1 to 0 and starts the countdown, so the ad has about
     * nine seconds to load. If onAdLoaded comes first, it removes the pending tick.
     */
    public void updateWaitTimeLoadAds() {
        Log.wtf("SplashAd", "" + timeWaitLoadAds);
        this.timeWaitLoadAds--;
        if (timeWaitLoadAds > 0) {
            handler.sendEmptyMessageDelayed(DelayHandler.ACTION_WAIT_ADS, 1000);
        } else {
            startCountdown();
        }
    }

    /**
     * Each key is the package name plus a suffix; for package com.example.app the title key is
     * com.example.app.splash.title. If the lookup fails, every field keeps its default.
     */
    private void readConfigFromManifest() {
        try {
            ApplicationInfo app = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // A manifest without meta-data has none, which reads as every key missing.
            Bundle bundle = app.metaData != null ? app.metaData : new Bundle();
            activityNext = bundle.getString(getPackageName() + ".splash.activity");
            title = bundle.getString(getPackageName() + ".splash.title");
            description = bundle.getString(getPackageName() + ".splash.description");
            // getInt gives 0 for a missing key, so 0 falls back to 3, which also keeps canShowAds
            // from taking a remainder by zero.
            showAdsPerNumberLaunch = bundle.getInt(getPackageName() + ".splash.show_ads_per");
            if (showAdsPerNumberLaunch == 0) {
                showAdsPerNumberLaunch = 3;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    private boolean canShowAds() {
        int numberLaunch = AppConfig.getInstance(this).getInteger(KEY_NUMBER_LAUNCH_APP);
        return (numberLaunch % showAdsPerNumberLaunch) == 0;
    }

    /**
     * A connection still being set up counts as online.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }

    /**
     * The back key is ignored until the countdown shows Skip. On the no-ad path the button keeps
     * reading "5", so back does nothing there.
     */
    @Override
    public void onBackPressed() {
        if (countdown.getText().toString().equals("Skip")) {
            goNextActivityWithCheckPermissions();
        }
    }

    /**
     * The one exit used by the no-ad path, an ad error and Skip.
     */
    private void goNextActivityWithCheckPermissions() {
        if (allPermissionGranted(permissions)) {
            goNextActivity();
        } else {
            requestPermissions();
        }
    }

    private void goNextActivity() {
        // Launches the class named by the manifest's activity key; a name that does not resolve is
        // only logged, and the splash stays.
        if (activityNext != null) {
            try {
                final Intent intent = new Intent(this, Class.forName(activityNext));
                startActivity(intent);
                // Finishing removes the splash, so back from the next activity does not return
                // here.
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without the key nothing is launched, and a toast asks for it.
            Toast.makeText(this, "set activity in manifest", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Below API 23 this does nothing; allPermissionGranted reports true on those versions, so the
     * request path is not reached there.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The Activity overload taking the array and a request code; its answer arrives in
            // onRequestPermissionsResult tagged with CODE_REQUEST_PERMISSION.
            requestPermissions(permissions, CODE_REQUEST_PERMISSION);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean allPermissionGranted(String[] permissions) {
        // An empty array yields true. Once one permission is denied, the short circuit skips the
        // remaining checks. Below API 23 every permission is granted at install.
        boolean result = true;
        for (String permission : permissions) {
            result = result && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
        }
        return result;
    }

    /**
     * True if any permission in the array still warrants a rationale; onRequestPermissionsResult
     * treats false as the never-ask-again case.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean shouldShowRequestPermissionRationale(String[] permissions) {
        boolean result = false;
        for (String permission : permissions) {
            result = result || shouldShowRequestPermissionRationale(permission);
        }
        return result;
    }

    private String[] retrievePermissions() {
        try {
            // The lookup is for this app's own package, so the checked exception is rethrown
            // unchecked.
            return removeSystemPermission(getPackageManager().
                    getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("This should have never happened.", e);
        }
    }

    /**
     * The remaining permissions keep their manifest order.
     */
    private String[] removeSystemPermission(String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (!isSystemPermission(permission)) {
                list.add(permission);
            }
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * Permissions on this list are left out of both the runtime check and the request.
     */
    private boolean isSystemPermission(String permission) {
        String[] systemPermissions = {
                "android.permission.WRITE_SETTINGS", "android.permission.CHANGE_CONFIGURATION",
                "android.permission.MEDIA_CONTENT_CONTROL", "android.permission.READ_LOGS",
                "android.permission.SYSTEM_ALERT_WINDOW", "android.permission.INSTALL_PACKAGES"};

        for (String p : systemPermissions) {
            if (p.equals(permission)) {
                return true;
            }
        }
        return false;
    }

    private void openPermissionSetting() {
        Intent intent = new Intent();
        // Opens this app's details page in system settings, where permissions can be switched by
        // hand.
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
        // Set after the launch so that onResume, which runs when the user returns, moves on.
        waitingAllowPermissionFromSetting = true;
    }

    /**
     * The dialog offers only Allow, which requests again and so leads back into
     * onRequestPermissionsResult.
     */
    private void onShouldShowRationale() {
        new AlertDialog.Builder(this)
                .setMessage("All permission need grant to run application")
                .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            requestPermissions();
                            dialogInterface.dismiss();
                        }
                    }
                })
                .show();
    }

    /**
     * Offers the settings page, or on Cancel closes the splash without launching anything.
     */
    private void onNeverAskAgain() {
        new AlertDialog.Builder(this)
                .setMessage("All permission need grant to run application")
                .setPositiveButton("Open Setting", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            openPermissionSetting();
                            dialogInterface.dismiss();
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            dialogInterface.dismiss();
                            finish();
                        }
                    }
                })
                .show();
    }

    /**
     * Grant state is re-read with checkSelfPermission for the permissions named in the callback;
     * grantResults is not consulted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CODE_REQUEST_PERMISSION) {
            if (allPermissionGranted(permissions)) {
                goNextActivity();
            } else {
                if (shouldShowRequestPermissionRationale(permissions)) {
                    onShouldShowRationale();
                } else {
                    onNeverAskAgain();
                }
            }
        }
    }

    /**
     * Static with a weak reference, so delayed ticks do not keep the activity alive, and a tick
     * arriving after it is collected is dropped. It is created in onCreate on the main thread, so
     * ticks are handled there and may touch views.
     */
    static class DelayHandler extends Handler {
        /**
         * Distinct codes let onAdLoaded remove only the pending wait ticks.
         */
        static final int ACTION_COUNTDOWN = 1;
        static final int ACTION_WAIT_ADS = 2;
        private WeakReference<SplashAdsActivity> ref;

        public DelayHandler(SplashAdsActivity activity) {
            this.ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ACTION_COUNTDOWN:
                    if (ref.get() != null)
                        ref.get().updateCountdownTime();
                    break;
                case ACTION_WAIT_ADS:
                    if (ref.get() != null) {
                        ref.get().updateWaitTimeLoadAds();
                    }
                    break;
            }
        }
    }

    /**
     * The splash content view: an 80 dp bottom bar holding the app icon, title, description and
     * countdown button, with the native ad view filling everything above it. initViews reads these
     * fields.
     */
    static class SplashLayout extends RelativeLayout {
        public ImageView icon;
        public TextView title, description;
        public Button countdown;
        private MonsterNativeAdView nativeAdView;

        public SplashLayout(Context context) {
            super(context);
            init();
        }

        private void init() {
            // The bottom bar is built and given an id first, because the ad view's ABOVE rule
            // refers to that id.
            View bottom = getBottomView();
            addView(bottom);
            nativeAdView = new MonsterNativeAdView(getContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
            params.addRule(ABOVE, bottom.getId());
            nativeAdView.setLayoutParams(params);
            addView(nativeAdView);
        }

        private View getBottomView() {
            RelativeLayout relativeLayout = new RelativeLayout(getContext());
            relativeLayout.setBackgroundColor(Color.parseColor("#f6f6f6"));
            int padding = ResourceUtils.dpToPx(getContext(), 16);
            relativeLayout.setPadding(padding, padding, padding, padding);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(MATCH_PARENT, ResourceUtils.dpToPx(getContext(), 80));
            params.addRule(ALIGN_PARENT_BOTTOM);
            relativeLayout.setLayoutParams(params);
            relativeLayout.setId(ViewUtils.createIdView());

            icon = new ImageView(getContext());
            icon.setLayoutParams(new RelativeLayout.LayoutParams(ResourceUtils.dpToPx(getContext(), 48), ResourceUtils.dpToPx(getContext(), 48)));
            icon.setId(ViewUtils.createIdView());
            relativeLayout.addView(icon);

            countdown = new Button(getContext());
            RelativeLayout.LayoutParams countdownParams = new RelativeLayout.LayoutParams(ResourceUtils.dpToPx(getContext(), 32), ResourceUtils.dpToPx(getContext(), 32));
            // A 32 dp circle at the right edge, vertically centered.
            countdownParams.addRule(ALIGN_PARENT_RIGHT);
            countdownParams.addRule(CENTER_VERTICAL);
            countdown.setLayoutParams(countdownParams);
            countdown.setBackground(createBgCountdown());
            countdown.setId(ViewUtils.createIdView());
            countdown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            // Equals the starting value of time in the activity.
            countdown.setText("5");
            relativeLayout.addView(countdown);


            LinearLayout centerViews = new LinearLayout(getContext());
            RelativeLayout.LayoutParams centerViewsParams = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            // The text column fills the gap between the icon and the countdown, with 16 dp margins
            // on both sides.
            centerViewsParams.addRule(LEFT_OF, countdown.getId());
            centerViewsParams.addRule(RIGHT_OF, icon.getId());
            centerViewsParams.addRule(CENTER_VERTICAL);
            centerViewsParams.leftMargin = ResourceUtils.dpToPx(getContext(), 16);
            centerViewsParams.rightMargin = ResourceUtils.dpToPx(getContext(), 16);
            centerViews.setLayoutParams(centerViewsParams);
            centerViews.setOrientation(LinearLayout.VERTICAL);
            relativeLayout.addView(centerViews);

            title = new TextView(getContext());
            title.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setTypeface(null, Typeface.BOLD);
            title.setMaxLines(1);
            title.setEllipsize(TextUtils.TruncateAt.END);
            title.setTextColor(Color.BLACK);
            centerViews.addView(title);

            description = new TextView(getContext());
            description.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            description.setMaxLines(1);
            description.setEllipsize(TextUtils.TruncateAt.END);
            description.setTextColor(Color.BLACK);
            description.setAlpha(.7f);
            centerViews.addView(description);
            return relativeLayout;
        }

        private StateListDrawable createBgCountdown() {
            StateListDrawable res = new StateListDrawable();
            res.setExitFadeDuration(400);
            // An alpha of 45 out of 255 makes both circle states faint.
            res.setAlpha(45);
            // The pressed entry comes first and the default last, since the empty set matches
            // every state.
            res.addState(new int[]{android.R.attr.state_pressed}, createCircle(Color.parseColor("#b5b6b7")));
            res.addState(new int[]{}, createCircle(Color.parseColor("#c5c8cc")));
            return res;
        }


        private Drawable createCircle(int color) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setColor(color);
            return gradientDrawable;
        }
    }
}
