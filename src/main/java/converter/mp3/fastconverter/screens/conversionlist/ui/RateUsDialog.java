/*
 * First step of the rating prompt, shown as a non-cancelable dialog. Construction injects
 * preferences and analytics, logs a show event, then wires five stars and a later button. Stars
 * one to four send a feedback email, while star five opens RateStoreDialog; both store 0 as the
 * remind-later time. The later button stores now plus two days instead. Every choice logs an
 * analytics event and then dismisses the dialog.
 */
package converter.mp3.fastconverter.screens.conversionlist.ui;

import android.databinding.DataBindingUtil;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.videotomp3.online.R;

import converter.mp3.fastconverter.FastConverter;
import converter.mp3.fastconverter.databinding.DialogRateUsBinding;
import converter.mp3.fastconverter.utils.AnalyticsLogger;
import converter.mp3.fastconverter.utils.IntentUtils;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class RateUsDialog extends Dialog {


    private DialogRateUsBinding binding;

    protected SharedPreferences preferences;

    protected AnalyticsLogger analytics;

    RateUsDialog(Context context) {
        super(context);
        // Must precede the next line, which already uses the injected analytics.
        FastConverter.getComponent().inject(this);

        analytics.logRateDialogue("step_1", "show");

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_rate_us, null, false);

        setContentView(binding.getRoot());
        setCancelable(false);

        bindListeners();
    }

    private void logStarSelected(View view) {

        // Stays null for any view id not listed below, and that null is logged as is.
        String starId = null;
        switch (view.getId()) {
            case R.id.iv_star1:
                starId = "1";
                break;
            case R.id.iv_star2:
                starId = "2";
                break;
            case R.id.iv_star3:
                starId = "3";
                break;
            case R.id.iv_star4:
                starId = "4";
                break;
            case R.id.iv_star5:
                starId = "5";
                break;
        }

        analytics.logRateDialogue("step_1", starId);
    }

    private void bindListeners() {

        binding.star1.setOnClickListener(starListener);
        binding.star2.setOnClickListener(starListener);
        binding.star3.setOnClickListener(starListener);
        binding.star4.setOnClickListener(starListener);
        // Only the fifth star goes on to the store dialog; the rest use the feedback listener.
        binding.star5.setOnClickListener(rateNowListener);

        binding.showLaterButton.setOnClickListener(v -> remindLater());
    }

    private void clearRemindDate() {
        // Storing 0 replaces any pending remind-later time once a star is chosen.
        preferences.edit().putLong("converter.mp3.fastconverter.preference.LATE_DATE", 0L).apply();
    }

    private void remindLater() {

        analytics.logRateDialogue("step_1", "show_later");
        // With the current time at T milliseconds, this stores T + 172800000, which is two days in
        // milliseconds.
        preferences.edit().putLong("converter.mp3.fastconverter.preference.LATE_DATE",
                (new Date()).getTime() + TimeUnit.DAYS.toMillis(2)).apply();
        dismiss();
    }

    /**
     * Field initializers run before the constructor body, so both listeners exist when
     * bindListeners attaches them.
     */
    private final View.OnClickListener starListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            logStarSelected(view);
            clearRemindDate();
            IntentUtils.sendFeedbackEmail(binding.getRoot().getContext(), true);
            dismiss();
        }
    };

    private final View.OnClickListener rateNowListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            logStarSelected(view);
            clearRemindDate();
            Context context = binding.getRoot().getContext();
            // The store dialog is created on the root view's context before this one is dismissed.
            new RateStoreDialog(context).show();
            dismiss();
        }
    };


}
