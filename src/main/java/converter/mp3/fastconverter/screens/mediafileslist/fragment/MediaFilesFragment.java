/*
 * Hosts the media list screen: onCreate builds a MediaFilesViewModel with this fragment as its
 * callback target and registers it as a lifecycle observer, and onCreateView inflates the binding
 * once, loads the banner ad and wires the sort spinner and RecyclerView to that view model. The
 * view model calls back to update the spinner selection or to open the conversion settings screen
 * for a chosen file. Each activation asks the view model for files again, and the ad view is
 * paused on pause or deactivation and resumed only while the fragment is active.
 */
package converter.mp3.fastconverter.screens.mediafileslist.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.videotomp3.online.R;

import converter.mp3.fastconverter.databinding.MediaFilesListBinding;
import converter.mp3.fastconverter.mainView.support.BaseFragment;
import converter.mp3.fastconverter.mainView.support.ContainerFragment;
import converter.mp3.fastconverter.screens.conversionsettings.fragment.ConversionSettingsFragment;
import converter.mp3.fastconverter.screens.mediafileslist.adapter.SortSpinnerAdapter;
import converter.mp3.fastconverter.screens.mediafileslist.interfaces.IMediaFilesViewModel;
import converter.mp3.fastconverter.screens.mediafileslist.interfaces.MediaFilesFragmentListener;
import converter.mp3.fastconverter.screens.mediafileslist.viewmodel.MediaFilesViewModel;
import converter.mp3.fastconverter.utils.ActivityUtils;

/**
 * Displays a list of all media files that can be converted to MP3 on device local storage.
 */
public class MediaFilesFragment extends BaseFragment implements MediaFilesFragmentListener {

    MediaFilesListBinding binding;
    IMediaFilesViewModel viewModel;
    ContainerFragment parentCallbacks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if this fragment is not nested in a
        // ContainerFragment.
        parentCallbacks = (ContainerFragment) getParentFragment();
        // Created here rather than in onCreateView because setupSpinner and setupRecyclerView both
        // need it.
        viewModel = new MediaFilesViewModel(getActivity(), this);
        getLifecycle().addObserver(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so the ad request and the adapter wiring
        // happen only on the first onCreateView.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mediafiles_list, null, false);
            com.garvivo.android.gms.ads.AdRequest adRequest = new com.garvivo.android.gms.ads.AdRequest.Builder()
                    .build();
            binding.adView.loadAd(adRequest);
            // The spinner's selection listener is the view model, so sort choices go straight to
            // it.
            setupSpinner();
            setupRecyclerView();
        }
        return binding.getRoot();
    }

    /**
     * Called when user selects a video/audio file from the list to convert to MP3.
     *
     * @param filePath Input file absolute path.
     * @param duration Input file duration.
     */
    @Override
    public void onFileSelected(String filePath, int duration) {
        Bundle args = new Bundle();
        // The file path and duration travel to the settings fragment as arguments under these
        // keys.
        args.putString("converter.mp3.fastconverter.extra.FILE_PATH", filePath);
        args.putInt("converter.mp3.fastconverter.extra.DURATION", duration);
        ConversionSettingsFragment fragment = new ConversionSettingsFragment();
        fragment.setArguments(args);
        ActivityUtils.replaceFragment(getActivity(), fragment, true, ConversionSettingsFragment.class.getName(), true);
    }

    @Override
    public void onSpinnerItemSelected(int position) {
        // Lets the view model move the spinner to a stored sort order.
        binding.sortSpinner.setSelection(position);
    }

    @Override
    public void activate() {
        super.activate();
        if (viewModel != null) {
            // Files are requested on every activation, not just the first one.
            viewModel.onFilesRequested();
        }
        resumeAds();
    }

    @Override
    public void deactivate() {
        super.deactivate();
        pauseAds();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseAds();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeAds();
    }

    private void pauseAds() {
        if (binding != null && binding.adView != null) {
            binding.adView.pause();
        }
    }


    private void resumeAds() {
        // The isActive check keeps the ad paused when onResume runs for a fragment that is not the
        // active one.
        if (isActive() && binding != null && binding.adView != null) {
            binding.adView.resume();
        }
    }

    /**
     * Setup the sort order spinner.
     */
    private void setupSpinner() {
        SortSpinnerAdapter adapter = new SortSpinnerAdapter(getActivity());
        binding.sortSpinner.setAdapter(adapter);
        binding.sortSpinner.setOnItemSelectedListener(viewModel);
    }

    /**
     * Setup the recycler view that displays the list of files.
     */
    public void setupRecyclerView() {
        binding.mediaFilesRecyclerView.setAdapter(viewModel.getAdapter());
        binding.mediaFilesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void refresh() {}

}
