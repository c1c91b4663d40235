package converter.mp3.fastconverter.screens.settings.picker;

import net.rdrei.android.dirchooser.c_2;

/**
 * Lets the fragment hand the presenter to the chooser as its listener.
 */
public interface FolderSelectionListener extends c_2.a_2 {

}
