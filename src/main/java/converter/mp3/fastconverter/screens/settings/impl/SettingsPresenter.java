/*
 * Observable settings view model. It injects preferences, loads the saved conversion folder and
 * exposes it to data binding through getConversionDir. A folder picked in the chooser updates the
 * bound value, is saved to preferences and closes the picker; a cancel only closes it.
 */
package converter.mp3.fastconverter.screens.settings.impl;

import android.content.SharedPreferences;

import converter.mp3.fastconverter.FastConverter;
import converter.mp3.fastconverter.screens.settings.picker.FolderPickerView;
import converter.mp3.fastconverter.screens.settings.picker.FolderSelectionListener;

import java.io.File;

public class SettingsPresenter extends android.databinding.BaseObservable implements FolderSelectionListener {

    protected SharedPreferences preferences;
    private String conversionDir;
    private FolderPickerView view;

    public SettingsPresenter(final FolderPickerView view) {

        // Must run first, since loadConversionDir reads preferences.
        FastConverter.getComponent().inject(this);
        this.view = view;
        loadConversionDir();
    }

    private void loadConversionDir() {

        // A missing key yields an empty string.
        String value = preferences.getString("converter.mp3.fastconverter.preference.CONVERSION_DIR", "");
        setConversionDir(value);
    }

    public String getConversionDir() {
        return conversionDir;
    }

    private void setConversionDir(String conversionDir) {
        this.conversionDir = conversionDir;
        // notify the bound layout that the directory changed
        notifyPropertyChanged(21);
    }

    public void openPicker() {
        view.showDirectoryPicker();
    }

    @Override
    public void onSelectDirectory(String path) {
        // Choosing /sdcard/Music shows /sdcard/Music/ but stores /sdcard/Music, so after a reload
        // the value is shown without the trailing separator.
        setConversionDir(path + File.separator);
        preferences.edit().putString("converter.mp3.fastconverter.preference.CONVERSION_DIR", path).apply();
        view.dismissDirectoryPicker();
    }

    @Override
    public void onCancelChooser() {
        view.dismissDirectoryPicker();
    }
}
