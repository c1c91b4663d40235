/*
 * Adds nothing to the directory chooser's callbacks; SettingsPresenter implements them, and the
 * fragment registers it.
 */
package converter.mp3.fastconverter.screens.settings.picker;

import net.rdrei.android.dirchooser.DirectoryChooserFragment;

public interface FolderSelectionListener extends DirectoryChooserFragment.OnFragmentInteractionListener {

}
