/*
 * Tests the pieces under the conversions tab without the main screen: the presenter's rate-dialog
 * rule read from preferences, RateUsDialog's low-star path, RemoveFileDialog's single answer, and
 * ConversionListAdapter's row events. CountingView implements the list view contract and only
 * counts showRateUsDialog calls. Preferences are written with apply to the same named file the
 * presenter reads, before each check. The adapter test registers an observer that turns each range
 * notification into text, so the whole sequence of row events is compared at once.
 */
package converter.mp3.fastconverter.screens.conversionlist.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleRegistry;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.videotomp3.online.R;

import converter.mp3.fastconverter.conversion.task.ConversionTask;
import converter.mp3.fastconverter.screens.conversionlist.adapter.ConversionListAdapter;
import converter.mp3.fastconverter.screens.conversionlist.contract.ConversionListView;
import converter.mp3.fastconverter.screens.conversionlist.contract.ItemRemovalListener;
import converter.mp3.fastconverter.screens.conversionlist.presenter.ConversionListPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules under the conversions tab: when the rate dialog comes back, what the stars below five
 * do, and how the adapter turns a new list into row changes.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversionListRulesTest {

    /**
     * Prefix shared by the preferences file name and every key, e.g. KEY + "LATE_DATE".
     */
    private static final String KEY = "converter.mp3.fastconverter.preference.";

    /**
     * A list screen that only counts the rate dialogs it is asked to show
     */
    static class CountingView implements ConversionListView {
        /**
         * Gives the presenter a lifecycle, put in the CREATED state by the constructor.
         */
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        int rateDialogs;

        CountingView() {
            lifecycle.markState(Lifecycle.State.CREATED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }

        @Override
        public void setAdapter(RecyclerView.Adapter adapter) {
        }

        @Override
        public void showRateUsDialog() {
            rateDialogs++;
        }

        @Override
        public void scrollToTop() {
        }
    }

    @Test
    public void rateDialogComesBackOnlyAfterLaterWithThreeConversions() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences(KEY + "fastconverter", 0);
        long past = System.currentTimeMillis() - 1000;
        // Starting state: the dialog was already shown, three conversions in the session, and the
        // date set to 0.
        preferences.edit().putBoolean(KEY + "RATE_WAS_SHOWED", true).putInt(KEY + "SESSION_CONVERSION_COUNT", 3)
                .putLong(KEY + "LATE_DATE", 0).apply();
        CountingView view = new CountingView();
        ConversionListPresenter presenter = new ConversionListPresenter(view);

        // a star cleared the date: never again
        presenter.showRateDialogIfDue();
        // "later" has passed, but fewer than three conversions in this session
        preferences.edit().putLong(KEY + "LATE_DATE", past).putInt(KEY + "SESSION_CONVERSION_COUNT", 2).apply();
        // The date has passed but the count is 2; neither check may show the dialog.
        presenter.showRateDialogIfDue();
        assertEquals(0, view.rateDialogs);

        // stars one to four: the feedback e-mail, and the date cleared
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Shown on a plain activity. Star two, like stars one to four, sends feedback mail with
        // the subject "<app name> rating feedback" and writes the date as 0.
        RateUsDialog dialog = new RateUsDialog(activity);
        dialog.show();
        dialog.findViewById(R.id.iv_star2).performClick();
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + activity.getString(R.string.feedback_email), mail.getDataString());
        assertEquals(activity.getString(R.string.app_name) + " rating feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The -1 default tells a written 0 apart from a missing key.
        assertEquals(0, preferences.getLong(KEY + "LATE_DATE", -1));
    }

    @Test
    public void theRemovalPromptGivesOneAnswer() {
        List<String> answers = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Position 4 must come back unchanged. Accept answers "confirmed" with keepFile false.
        RemoveFileDialog dialog = new RemoveFileDialog(activity, 4, new ItemRemovalListener() {
            @Override public void onRemoveCancelled(int position) { answers.add("cancelled " + position); }
            @Override public void onRemoveConfirmed(int position, boolean keepFile) { answers.add("keep " + keepFile + " " + position); }
        });
        dialog.show();
        dialog.findViewById(R.id.accept_button).performClick();
        // Runs posted work so that an extra cancel, for example on dismiss, would be recorded;
        // only one answer may appear.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("keep false 4"), answers);
    }

    @Test
    public void adapterDiffInsertsChangesAndRemovesRowsById() {
        List<String> events = new ArrayList<>();
        ConversionListAdapter adapter = new ConversionListAdapter(null);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                events.add("insert " + start + "+" + count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                events.add("remove " + start + "+" + count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                events.add("change " + start + "+" + count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                events.add("move " + from + ">" + to);
            }
        });

        // Items are matched by id. The first list on an empty adapter gives "insert 0+2", and the
        // identical second list gives no event.
        adapter.setItems(Arrays.asList(task(2, ConversionTask.STATE_RUNNING), task(1, ConversionTask.STATE_SUCCESS)));
        adapter.setItems(Arrays.asList(task(2, ConversionTask.STATE_RUNNING), task(1, ConversionTask.STATE_SUCCESS)));
        // Old [2 running, 1 success] to new [3, 2 success, 1 success]: id 2 changed at old
        // position 0, then id 3 is inserted at the top.
        adapter.setItems(Arrays.asList(task(3, ConversionTask.STATE_PENDING), task(2, ConversionTask.STATE_SUCCESS),
                task(1, ConversionTask.STATE_SUCCESS)));
        // Dropping id 2 from position 1 gives "remove 1+1"; no moves are expected anywhere.
        adapter.setItems(Arrays.asList(task(3, ConversionTask.STATE_PENDING), task(1, ConversionTask.STATE_SUCCESS)));

        assertEquals(Arrays.asList("insert 0+2", "change 0+1", "insert 0+1", "remove 1+1"), events);
    }

    private static ConversionTask task(long id, int state) {
        // Each task's path includes its id; the length is 3000 ms, and the id and state are set
        // after construction.
        ConversionTask task = new ConversionTask("/media/song " + id + ".mp4", "mp3", 0, 3000, null, "");
        task.setId(id);
        task.setState(state);
        return task;
    }
}
