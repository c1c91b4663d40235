package converter.mp3.fastconverter.utils;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.videotomp3.online.R;

/**
 * Helpers for the activity's window, fragments and toolbar
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Sets the window background and makes the status bar transparent, so the background shows
     * behind it
     */
    public static void applyWindowBackground(Activity activity, @DrawableRes int drawableRes) {
        Window window = activity.getWindow();
        window.setBackgroundDrawableResource(drawableRes);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Shows the fragment in the activity's fragment container, replacing the current one
     */
    public static void replaceFragment(FragmentActivity activity, Fragment fragment, boolean addToBackStack,
                                       String tag, boolean animate) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (animate) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        transaction.replace(R.id.fragment_container, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /**
     * Pops every back stack entry at once
     */
    public static void clearBackStack(FragmentActivity activity) {
        activity.getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Leaves the current screen as the back button does
     */
    public static void closeScreen(Activity activity) {
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Sets the support action bar's title and its up arrow
     */
    public static void updateToolbar(Activity activity, String title, boolean showHomeAsUp) {
        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }
}
