/*
 * Lets the settings presenter open and close the folder chooser on its screen.
 */
package converter.mp3.fastconverter.screens.settings.picker;

public interface FolderPickerView {

    void showDirectoryPicker();

    void dismissDirectoryPicker();
}
