package converter.mp3.fastconverter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.videotomp3.online.R;

import converter.mp3.fastconverter.conversion.task.ConversionTask;
import converter.mp3.fastconverter.mainView.MainActivity;
import converter.mp3.fastconverter.mainView.SplashScreenActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * Drives the conversions tab as a user would: the main screen kept under a controller (so it can be
 * left and resumed), conversions queued through the app's controller, rows found by their name,
 * swiped by touch.
 */
final class ListScreens {

    static final String PREFS = "converter.mp3.fastconverter.preference.fastconverter";

    private ListScreens() {
    }

    /**
     * Launches from the launcher and keeps the main screen it opens under a controller
     */
    static ActivityController<MainActivity> launchMain() {
        AppHarness.launch(SplashScreenActivity.class);
        Intent[] main = new Intent[1];
        AppHarness.idleUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                main[0] = next;
            }
            return main[0] != null;
        }, 30_000);
        return Robolectric.buildActivity(MainActivity.class, main[0]).setup();
    }

    static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, 0);
    }

    /**
     * Queues a conversion of the whole file to mp3 through the app's controller
     */
    static void convert(File input, int lengthMs) {
        FastConverter app = (FastConverter) RuntimeEnvironment.getApplication();
        app.controller.enqueue(new ConversionTask(input.getPath(), "mp3", 0, lengthMs, null, ""));
    }

    static File output(String name) {
        return new File(preferences().getString("converter.mp3.fastconverter.preference.CONVERSION_DIR", ""), name);
    }

    /**
     * The size of an output file as the list shows it, e.g. "47.1 KB"
     */
    static String size(String name) {
        double kb = output(name).length() / 1024.0;
        return kb < 1024 ? String.format(Locale.US, "%.1f KB", kb) : String.format(Locale.US, "%.1f MB", kb / 1024);
    }

    static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.rv_conversion);
    }

    /**
     * The shown texts of each row, top to bottom
     */
    static String rows(MainActivity main) {
        StringBuilder rows = new StringBuilder();
        RecyclerView list = list(main);
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(AppHarness.visibleTexts(list.getChildAt(i))).append('\n');
        }
        return rows.toString();
    }

    static View row(MainActivity main, String name) {
        RecyclerView list = list(main);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = AppHarness.visibleTexts(list.getChildAt(i));
            if (!texts.isEmpty() && texts.get(0).equals(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Drags the row by finger most of the way across the list and lets go
     */
    static void swipe(MainActivity main, String name) {
        RecyclerView list = list(main);
        View row = row(main, name);
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() / 10f;
        float step = list.getWidth() / 12f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE, x + step * i, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x + step * 10, y, 0));
        for (int i = 0; i < 5; i++) {
            AppHarness.idle();
        }
    }
}
