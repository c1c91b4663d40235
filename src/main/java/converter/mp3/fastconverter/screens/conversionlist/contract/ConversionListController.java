/*
 * The list screen's presenter contract: it receives row drag, swipe and removal-dialog results,
 * and starts, scrolls and prompts for rating.
 */
package converter.mp3.fastconverter.screens.conversionlist.contract;

import converter.mp3.fastconverter.screens.conversionlist.adapter.ConversionItemActions;

public interface ConversionListController extends ConversionItemActions, ItemRemovalListener {

    void start();

    void scrollToTop();

    void showRateDialogIfDue();
}
