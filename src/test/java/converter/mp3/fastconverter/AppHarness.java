package converter.mp3.fastconverter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appsflyer.adx.custom.ads.SplashAdsActivity;
import com.videotomp3.hoststandin.MediaStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Drives the app under Robolectric as a user and the host would: media files made by Debian's
 * ffmpeg, the media index over a folder, the declared permissions granted, activities followed
 * as they start each other, and the main looper run while real background work goes on.
 */
public final class AppHarness {

    private AppHarness() {
    }

    /**
     * Makes seconds of a tone (audio) or of a test picture with a tone (mkv, mp4, avi) with ffmpeg;
     * extra arguments go before the output, e.g. "-b:a", "192k".
     */
    public static File makeMedia(File dir, String name, int seconds, String... extra) throws Exception {
        File file = new File(dir, name);
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y", "-f", "lavfi",
                "-i", "sine=frequency=440:duration=" + seconds));
        if (name.matches(".*\\.(mkv|mp4|avi)")) {
            command.addAll(Arrays.asList("-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=" + seconds,
                    "-c:v", "mpeg4"));
        }
        command.addAll(Arrays.asList(extra));
        command.add(file.getPath());
        Process process = new ProcessBuilder(command).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("ffmpeg could not make " + file);
        }
        return file;
    }

    /**
     * Registers the host's media index over the folder, as the device's MediaStore
     */
    public static void useMediaFolder(File folder) {
        MediaStoreProvider.setFolder(folder);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /**
     * Grants every permission the manifest asks for, as the user would
     */
    public static void grantDeclaredPermissions() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        String[] requested = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(requested);
    }

    /**
     * Serves the app's icon as a device does for a manifest that names none: the system's default
     * app icon (Robolectric serves only icons the host registered)
     */
    public static void serveDefaultAppIcon() {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(packageManager).setApplicationIcon(RuntimeEnvironment.getApplication().getPackageName(),
                packageManager.getDefaultActivityIcon());
    }

    /**
     * Starts the launcher activity and follows the activities it starts until one of the given
     * class is up
     */
    public static <T extends Activity> T launch(Class<T> until) {
        serveDefaultAppIcon();
        Activity launcher = Robolectric.buildActivity(SplashAdsActivity.class).setup().get();
        return follow(launcher, until, 30_000);
    }

    /**
     * Runs the main looper and starts each activity that is asked for, until one of the given class
     * is up
     */
    public static <T extends Activity> T follow(Activity current, Class<T> until, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!until.isInstance(current)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no " + until.getSimpleName() + " started; at " + current);
            }
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = startActivity(next);
            }
        }
        return until.cast(current);
    }

    /**
     * Creates, starts and resumes the activity an intent names
     */
    public static Activity startActivity(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the condition holds, letting real time pass for ffmpeg and the
     * background threads
     */
    public static void idleUntil(BooleanSupplier condition, long timeoutMs) {
        idleUntil("condition", condition, timeoutMs);
    }

    /**
     * As idleUntil, failing with what was awaited
     */
    public static void idleUntil(String awaited, BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(awaited + " not reached in " + timeoutMs + " ms");
            }
            idle();
        }
    }

    /**
     * One step of the main looper: 100 ms of its clock, after a short real pause
     */
    public static void idle() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /**
     * The texts of the shown text views under root, in layout order
     */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * The first shown view under root whose text is the given one
     */
    public static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
