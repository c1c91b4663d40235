/*
 * Asks whether a removed row's file should stay on the phone and reports the answer to an
 * ItemRemovalListener for a fixed position. The cancel button confirms removal and keeps the file,
 * while the accept button confirms removal and drops it. A cancel or the back key reports
 * onRemoveCancelled. When the never-ask box is ticked, the chosen answer is also saved to
 * preferences.
 */
package converter.mp3.fastconverter.screens.conversionlist.ui;

import android.databinding.DataBindingUtil;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.videotomp3.online.R;

import converter.mp3.fastconverter.FastConverter;
import converter.mp3.fastconverter.databinding.RemoveFileDialogBinding;
import converter.mp3.fastconverter.screens.conversionlist.contract.ItemRemovalListener;

public class RemoveFileDialog extends Dialog {

    private int itemPosition;
    private ItemRemovalListener listener;
    private RemoveFileDialogBinding binding;

    protected SharedPreferences preferences;

    public RemoveFileDialog(Context context, int itemPosition, ItemRemovalListener listener) {
        super(context);
        this.listener = listener;
        this.itemPosition = itemPosition;
        // Must run before a button is pressed, since savePreferences reads the injected
        // preferences.
        FastConverter.getComponent().inject(this);

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.remove_file_dialog, null, false);
        setContentView(binding.getRoot());
        setupListeners();
    }

    private void setupListeners() {

        binding.cancelButton.setOnClickListener(view -> {
            // Despite the button's name, this confirms the removal, with keepFile set to true.
            listener.onRemoveConfirmed(itemPosition, true);
            savePreferences(binding.neverAskAgainCheckBox.isChecked(), true);
            dismiss();
        });

        binding.acceptButton.setOnClickListener(view -> {
            listener.onRemoveConfirmed(itemPosition, false);
            savePreferences(binding.neverAskAgainCheckBox.isChecked(), false);
            dismiss();
        });

        // Only a cancel (a touch outside) counts as no answer; the buttons and back dismiss.
        setOnCancelListener((dialogInterface -> listener.onRemoveCancelled(itemPosition)));

        setOnKeyListener((dialogInterface, keyCode, event) -> {

            boolean consumeEvent = false;
            // Back is consumed here and closed with dismiss rather than cancel, so
            // onRemoveCancelled fires once and the cancel listener does not run again.
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                listener.onRemoveCancelled(itemPosition);
                dialogInterface.dismiss();
                consumeEvent = true;
            }

            return consumeEvent;
        });
    }

    private void savePreferences(boolean neverAskAgain, boolean keepFile) {
        // Nothing is stored when the box is unticked. Ticked with accept, this stores true for
        // never-ask and false for keep-file.
        if (neverAskAgain) {
            preferences.edit().putBoolean("converter.mp3.fastconverter.preference.NEVER_ASK_AGAIN_ABOUT_KEEP", true).apply();
            preferences.edit().putBoolean("converter.mp3.fastconverter.preference.KEEP_FILE_IN_PHONE", keepFile).apply();
        }
    }


}
