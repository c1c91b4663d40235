/*
 * Second step of the rating prompt: a non-cancelable dialog whose rate button logs the step, opens
 * the store page through IntentUtils and closes.
 */
package converter.mp3.fastconverter.screens.conversionlist.ui;

import android.databinding.DataBindingUtil;
import android.app.Dialog;
import android.content.Context;

import com.videotomp3.online.R;

import converter.mp3.fastconverter.FastConverter;
import converter.mp3.fastconverter.databinding.DialogRateStoreBinding;
import converter.mp3.fastconverter.utils.AnalyticsLogger;
import converter.mp3.fastconverter.utils.IntentUtils;

public class RateStoreDialog extends Dialog {


    private DialogRateStoreBinding binding;

    protected AnalyticsLogger analytics;

    RateStoreDialog(Context context) {
        super(context);
        // Must run before any click, since onRateClicked reads the injected analytics field.
        FastConverter.getComponent().inject(this);

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_rate_store, null, false);
        setContentView(binding.getRoot());
        // Back and outside touches do not close it; the rate button dismisses it.
        setCancelable(false);
        setupListeners();
    }

    private void setupListeners() {

        binding.rateButton.setOnClickListener(v -> onRateClicked());
    }

    private void onRateClicked() {

        analytics.logRateDialogue("step_2", "rate");
        IntentUtils.openPlayStore(getContext());
        dismiss();
    }
}
