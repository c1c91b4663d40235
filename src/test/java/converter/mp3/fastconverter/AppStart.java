/*
 * Drives the app from its first activity to a finished conversion in one Robolectric test. The
 * splash activities are followed to MainActivity, and the media list is awaited until it holds
 * exactly as many rows as the media store reports for audio and video. One file is then opened for
 * conversion, either by an intent or by tapping the first row. After the convert button is
 * clicked, a second database handle is polled for the new row and its final state, and the
 * conversions tab is awaited until it shows that state. Each screen reached is printed and saved
 * by show, numbered through the shared counter.
 */
package converter.mp3.fastconverter;

import static converter.mp3.fastconverter.AppHarness.findText;
import static converter.mp3.fastconverter.AppHarness.follow;
import static converter.mp3.fastconverter.AppHarness.idle;
import static converter.mp3.fastconverter.AppHarness.idleUntil;
import static converter.mp3.fastconverter.AppHarness.startActivity;
import static converter.mp3.fastconverter.AppHarness.visibleTexts;

import android.app.Activity;
import android.app.Dialog;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.appsflyer.adx.custom.ads.SplashAdsActivity;
import com.videotomp3.online.R;

import converter.mp3.fastconverter.conversion.task.ConversionTask;
import converter.mp3.fastconverter.database.AppDatabase;
import converter.mp3.fastconverter.mainView.MainActivity;
import converter.mp3.fastconverter.mainView.SplashScreenActivity;
import converter.mp3.fastconverter.screens.conversionlist.adapter.ConversionListAdapter;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.TreeMap;

/**
 * Starts the app in Robolectric, its host, and shows each screen it reaches: its visible texts
 * and a PNG under target/screens. The host's part: the device's media index over the folder given
 * as -Dmedia, the Last.fm stand-in (LastFmPlugin), the declared permissions granted as a user
 * would. Then it acts as a user: opens the conversion screen for the file given as -Dconvert (sent
 * with the CONVERSION action) or else for the first media file, saves, and waits until the
 * conversion has ended and shows on the conversions tab. Each wait has a time limit and fails the
 * start when it passes.
 * Run with: mvn -B test -Dtest=AppStart -Dmedia=FOLDER [-Dconvert=FILE]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Screens shown so far, used as a name prefix so the saved PNGs sort in the order reached,
     * e.g. 1-SplashAdsActivity, 2-SplashScreenActivity.
     */
    private int shown;

    @Test
    public void start() throws Exception {
        // Without -Dmedia the working directory is used; it is made absolute so failure messages
        // name the full path.
        File folder = new File(System.getProperty("media", ".")).getAbsoluteFile();
        // Host setup comes before any activity is built, so the first screen already starts with
        // the media folder, permissions and icon in place.
        AppHarness.useMediaFolder(folder);
        AppHarness.grantDeclaredPermissions();
        AppHarness.serveDefaultAppIcon();

        Activity activity = Robolectric.buildActivity(SplashAdsActivity.class).setup().get();
        show(activity);
        // follow waits up to 30 seconds for an activity of the given class to start from the
        // current one.
        activity = follow(activity, SplashScreenActivity.class, 30_000);
        show(activity);
        MainActivity main = follow(activity, MainActivity.class, 30_000);
        RecyclerView mediaFiles = main.findViewById(R.id.rv_mediafiles);
        // The expected row count comes from indexedMediaCount's media store query, not from
        // listing the folder.
        int indexed = indexedMediaCount(main);
        // The count alone can match before rows are attached, so laidOut is also required; this
        // guarantees a child exists for the click below whenever indexed > 0.
        idleUntil("the media tab holding the " + indexed + " files indexed in " + folder,
                () -> mediaFiles.getAdapter().getItemCount() == indexed && laidOut(mediaFiles), 60_000);
        show(main);

        String convert = System.getProperty("convert");
        if (convert != null) {
            // The intent names SplashScreenActivity explicitly, and the extra carries an absolute
            // path, so a relative -Dconvert value still resolves against the working directory.
            Intent intent = new Intent("com.videotomp3.online.action.CONVERSION").setClass(main, SplashScreenActivity.class)
                    .putExtra("com.videotomp3.online.extra.EXTRA_CONVERT_FILE_PATH", new File(convert).getAbsolutePath());
            main = follow(startActivity(intent), MainActivity.class, 30_000);
        } else if (indexed > 0) {
            mediaFiles.getChildAt(0).performClick();
        } else {
            // With nothing indexed and no -Dconvert, there is no file to open, so the start fails
            // here rather than timing out later.
            throw new AssertionError("no media file indexed in " + folder + " and no -Dconvert file to convert");
        }
        // The wait inside waitForText guarantees a non-null view before it is returned.
        View convertButton = waitForText(main, main.getString(R.string.convert));
        // Extra idle rounds let follow-up work posted by the screen run before the screenshot.
        settle();
        show(main);

        // the app's own database, read through a second handle
        AppDatabase database = Room.databaseBuilder(main, AppDatabase.class, "fast_converter.db").build();
        // Ids stored before the click; lastBefore is 0 when there are none. E.g. with rows 3 and 7
        // stored, lastBefore is 7, and the first id above 7 is taken as the saved conversion.
        TreeMap<Long, Integer> before = storedStates(database);
        long lastBefore = before.isEmpty() ? 0 : before.lastKey();
        convertButton.performClick();
        idleUntil("the saved conversion stored", () -> storedStates(database).higherKey(lastBefore) != null, 30_000);
        long saved = storedStates(database).higherKey(lastBefore);
        // Up to five minutes, since this wait covers the whole conversion run.
        idleUntil("conversion " + saved + " ended (SUCCESS or ERROR)", () -> ended(storedStates(database).get(saved)), 300_000);
        // The final state is read once and passed to shows, so the tab must display exactly this
        // state.
        int state = storedStates(database).get(saved);
        // This handle is not used past this point; the remaining wait checks only the UI.
        database.close();
        RecyclerView conversions = main.findViewById(R.id.rv_conversion);
        idleUntil("the conversions tab showing conversion " + saved + " ended",
                () -> shows(conversions, saved, state), 30_000);
        settle();
        show(main);
    }

    private static int indexedMediaCount(Context context) {
        // The two audio and video type codes are bound as strings to the two placeholders of the
        // selection.
        String[] types = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO),
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.MediaColumns.DATA}, "media_type=? OR media_type=?", types, null)) {
            // The cursor is closed by try-with-resources after the count is taken.
            return cursor.getCount();
        }
    }

    /**
     * The state of each stored conversion, by id
     */
    private static TreeMap<Long, Integer> storedStates(AppDatabase database) {
        // A TreeMap keeps ids in ascending order, which start relies on for lastKey and higherKey.
        TreeMap<Long, Integer> states = new TreeMap<>();
        for (ConversionTask task : database.conversionDao().getConversionsByStatus(ConversionTask.STATE_CREATED,
                ConversionTask.STATE_SUCCESS, ConversionTask.STATE_ERROR, ConversionTask.STATE_PENDING,
                ConversionTask.STATE_RUNNING).subscribeOn(Schedulers.io()).blockingGet()) {
            states.put(task.getId(), task.getState());
        }
        return states;
    }

    private static boolean ended(Integer state) {
        // Null means the id is not stored or not yet visible; only SUCCESS and ERROR count as
        // ended.
        return state != null && (state == ConversionTask.STATE_SUCCESS || state == ConversionTask.STATE_ERROR);
    }

    private static boolean shows(RecyclerView conversions, long id, int state) {
        for (ConversionTask task : ((ConversionListAdapter) conversions.getAdapter()).getItems()) {
            // Null items are skipped; a match needs both the id and the exact state, so a row
            // still shown as running keeps the wait going.
            if (task != null && task.getId() == id && task.getState() == state) {
                return laidOut(conversions);
            }
        }
        return false;
    }

    private static boolean laidOut(RecyclerView list) {
        // No pending adapter updates, no layout requested, and either an empty adapter or at least
        // one attached child. E.g. 5 items with 0 children gives false.
        return !list.hasPendingAdapterUpdates() && !list.isLayoutRequested()
                && (list.getAdapter().getItemCount() == 0 || list.getChildCount() > 0);
    }

    private static View waitForText(Activity activity, String text) {
        // The decor view is searched twice: first as the wait condition, then to return the view
        // it found.
        idleUntil("\"" + text + "\" shown", () -> findText(activity.getWindow().getDecorView(), text) != null, 30_000);
        return findText(activity.getWindow().getDecorView(), text);
    }

    private static void settle() {
        // Twenty rounds let work posted by earlier idle work also run before a screenshot.
        for (int i = 0; i < 20; i++) {
            idle();
        }
    }

    private void show(Activity activity) throws Exception {
        shown++;
        String name = shown + "-" + activity.getClass().getSimpleName();
        System.out.println("== screen " + name + ": " + visibleTexts(activity.getWindow().getDecorView()));
        save(activity.getWindow().getDecorView(), name);
        // The latest dialog may belong to an earlier screen, so it is saved only while still
        // showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog over " + name + ": " + visibleTexts(dialog.getWindow().getDecorView()));
            save(dialog.getWindow().getDecorView(), name + "-dialog");
        }
    }

    private static void save(View view, String name) throws Exception {
        // A view that has not been laid out has zero size, and Bitmap.createBitmap rejects zero
        // dimensions.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory; under Maven that is the project root.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
