/*
 * Receives the remove-file dialog's outcome for one row position.
 */
package converter.mp3.fastconverter.screens.conversionlist.contract;

public interface ItemRemovalListener {

    void onRemoveCancelled(int position);

    void onRemoveConfirmed(int position, boolean keepFile);
}
