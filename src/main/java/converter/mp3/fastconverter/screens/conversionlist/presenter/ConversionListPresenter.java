/*
 * Mediates between the list view and ConversionListModel. A click removes an unconverted item at
 * once; for a converted one it either opens RemoveFileDialog or applies the saved keep-file
 * choice, and the dialog's answers flow back into the model. It also decides from stored
 * preferences when to show the rate dialog and records that it was shown.
 */
package converter.mp3.fastconverter.screens.conversionlist.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import converter.mp3.fastconverter.FastConverter;
import converter.mp3.fastconverter.screens.conversionlist.contract.ConversionListController;
import converter.mp3.fastconverter.screens.conversionlist.contract.ConversionListView;
import converter.mp3.fastconverter.screens.conversionlist.model.ConversionListModel;
import converter.mp3.fastconverter.screens.conversionlist.ui.RemoveFileDialog;

import java.util.Date;

public class ConversionListPresenter implements ConversionListController
{
    /**
     * The contract interface shares this class's simple name, hence the fully qualified type; the
     * object is a ConversionListModel.
     */
    private converter.mp3.fastconverter.screens.conversionlist.contract.ConversionListPresenter model;

    private ConversionListView view;

    SharedPreferences preferences;

    /**
     * Set once this instance shows the dialog, which stops the postponed-date branch of
     * shouldShowRate from showing it again while this presenter lives.
     */
    private boolean rateShown;

    public ConversionListPresenter (ConversionListView view)
    {
        this.view = view;
        // The view is passed as the LifecycleOwner the model observes.
        model = new ConversionListModel(view, this);
        FastConverter.getComponent().inject(this);
    }

    @Override
    public void start ()
    {
        view.setAdapter(model.getAdapter());
    }

    @Override
    public void onItemClicked (Context context, int position)
    {
        // This saved never-ask flag decides whether removing a converted item goes through the
        // dialog.
        boolean dialogAnswered = preferences.getBoolean("converter.mp3.fastconverter.preference.NEVER_ASK_AGAIN_ABOUT_KEEP", false);
        // Only STATE_SUCCESS counts as converted, so any other task is removed and its output file deleted
        // with no prompt.
        if (!model.isConverted(position))
        {
            model.removeItem(position, false);
        }
        else if (!dialogAnswered)
        {
            new RemoveFileDialog(context, position, this).show();
        }
        else
        {
            // The saved keep choice defaults to false, meaning the output file is deleted.
            boolean stayInPhone = preferences.getBoolean("converter.mp3.fastconverter.preference.KEEP_FILE_IN_PHONE", false);
            model.removeItem(position, stayInPhone);
        }
    }

    @Override
    public void onItemMoved (int fromPosition, int toPosition)
    {
    }

    @Override
    public void onRemoveConfirmed (int position, boolean keepFileOnPhone)
    {
        model.removeItem(position, keepFileOnPhone);
    }

    @Override
    public void onRemoveCancelled (int position)
    {
        // Cancelling only rebinds the row; nothing is removed.
        model.restoreItem(position);
    }

    @Override
    public void scrollToTop ()
    {
        view.scrollToTop();
    }

    @Override
    public void showRateDialogIfDue ()
    {
        if (shouldShowRate())
        {
            // The flag is stored before showing, so the first-time branch of shouldShowRate cannot
            // fire again in later sessions.
            preferences.edit().putBoolean("converter.mp3.fastconverter.preference.RATE_WAS_SHOWED", true).apply();
            rateShown = true;
            view.showRateUsDialog();
        }
    }

    // First time after enough conversions, later again once the postponed date has passed
    private boolean shouldShowRate()
    {
        final long lateDate = preferences.getLong("converter.mp3.fastconverter.preference.LATE_DATE", 0);
        final int count = preferences.getInt("converter.mp3.fastconverter.preference.SESSION_CONVERSION_COUNT", 0);
        final boolean rateShowed = preferences.getBoolean("converter.mp3.fastconverter.preference.RATE_WAS_SHOWED", false);
        // && binds tighter than ||, giving two alternatives: never shown with count at least 3; or
        // shown before but not by this instance, with a nonzero LATE_DATE already past and count
        // at least 3. Example: count 3 with RATE_WAS_SHOWED false gives true, while count 2 is
        // false in both branches.
        return !rateShowed && count >= 3 ||
                !rateShown && rateShowed && lateDate != 0 && new Date().after(new Date(lateDate)) && count >= 3;
    }
}
