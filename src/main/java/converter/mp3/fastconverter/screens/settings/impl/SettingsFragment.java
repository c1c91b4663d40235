/*
 * Settings screen where the user picks the folder for converted files. onCreate builds a
 * SettingsPresenter with this fragment as its FolderPickerView, and onCreateView binds that
 * presenter into the layout as its view model. When the presenter asks, the fragment shows a
 * DirectoryChooserFragment whose callbacks go back to the presenter. The presenter then dismisses
 * it through dismissDirectoryPicker.
 */
package converter.mp3.fastconverter.screens.settings.impl;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.videotomp3.online.R;

import converter.mp3.fastconverter.databinding.SettingsFragmentBinding;
import converter.mp3.fastconverter.screens.settings.picker.FolderPickerView;
import converter.mp3.fastconverter.screens.settings.picker.FolderSelectionListener;

public class SettingsFragment extends Fragment implements FolderPickerView {

    private net.rdrei.android.dirchooser.DirectoryChooserFragment directoryChooser;
    private SettingsFragmentBinding binding;
    private FolderSelectionListener presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Built here so it exists before onCreateView binds it.
        presenter = new SettingsPresenter(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item already in the menu, so this screen shows an empty options menu.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Unlike the list screen, the layout is inflated again each time the view is created.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, null, false);
        // The field is typed as the interface, but onCreate always assigns a SettingsPresenter, so
        // this cast holds.
        binding.setFilePathViewModel((SettingsPresenter) presenter);

        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void showDirectoryPicker() {

        // The chooser opens at the external storage root.
        String externalStorageDirectory = Environment.getExternalStorageDirectory().getPath();
        directoryChooser = net.rdrei.android.dirchooser.DirectoryChooserFragment.newInstance(net.rdrei.android.dirchooser.DirectoryChooserConfig.builder()
                        .newDirectoryName("Fast converter files")
                        .initialDirectory(externalStorageDirectory)
                        .allowNewDirectoryNameModification(true)
                        .build());
        // The presenter receives the selected or cancelled result.
        directoryChooser.setDirectoryChooserListener(presenter);
        // Shown on the activity's getFragmentManager, not on this fragment's child manager.
        directoryChooser.show(getActivity().getFragmentManager(), null);
    }

    @Override
    public void dismissDirectoryPicker() {

        // The field is null until the picker has been shown once; afterwards it keeps pointing at
        // the last chooser.
        if (directoryChooser != null) {
            directoryChooser.dismiss();
        }
    }


}
