/*
 * Hosts the conversion list. onCreate builds the presenter with this fragment as its view.
 * onCreateView inflates the layout once, attaches a linear layout manager and a swipe helper that
 * reports to the presenter, starts the presenter and loads the ad banner. The banner is paused and
 * resumed both by the fragment lifecycle and by BaseFragment's activate and deactivate. Resuming
 * requires isActive, so an inactive fragment keeps its banner paused.
 */
package converter.mp3.fastconverter.screens.conversionlist.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.videotomp3.online.R;

import converter.mp3.fastconverter.databinding.FragmentConversionListBinding;
import converter.mp3.fastconverter.mainView.support.BaseFragment;
import converter.mp3.fastconverter.screens.conversionlist.adapter.ConversionSwipeCallback;
import converter.mp3.fastconverter.screens.conversionlist.contract.ConversionListController;
import converter.mp3.fastconverter.screens.conversionlist.contract.ConversionListView;
import converter.mp3.fastconverter.screens.conversionlist.presenter.ConversionListPresenter;

public class ConversionListFragment extends BaseFragment implements ConversionListView {

    private FragmentConversionListBinding binding;
    private ConversionListController presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ConversionListPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding survives view recreation, so setup, presenter.start and the ad load run once
        // per fragment instance; later calls return the same root.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_conversion_list, null, false);
            setupRecyclerView();
            // Runs after the list has its layout manager and touch helper.
            presenter.start();

            com.garvivo.android.gms.ads.AdRequest adRequest = new com.garvivo.android.gms.ads.AdRequest.Builder()
                    .build();
            binding.adView.loadAd(adRequest);
        }
        return binding.getRoot();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        binding.conversionList.setAdapter(adapter);
    }

    private void setupRecyclerView() {
        binding.conversionList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The presenter serves as the ConversionItemActions, so swipes on the list reach
        // presenter.onItemClicked.
        android.support.v7.widget.helper.ItemTouchHelper swipeToDismissTouchHelper =
                new android.support.v7.widget.helper.ItemTouchHelper(new ConversionSwipeCallback(presenter));
        swipeToDismissTouchHelper.attachToRecyclerView(binding.conversionList);
    }

    @Override
    public void activate() {
        super.activate();
        // Activating scrolls the list to the top and resumes the banner.
        scrollToTop();
        resumeAd();
    }

    @Override
    public void refresh() {
    }

    @Override
    public void scrollToTop() {
        // Does nothing before onCreateView has created the binding.
        if (binding != null) {
            binding.conversionList.getLayoutManager().scrollToPosition(0);
        }
    }

    @Override
    public void showRateUsDialog() {
        new RateUsDialog(getActivity()).show();
    }

    @Override
    public void deactivate() {
        super.deactivate();
        // Deactivation and onPause both pause the banner, so either alone stops it.
        pauseAd();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeAd();
    }

    private void pauseAd() {
        if (binding != null && binding.adView != null) {
            binding.adView.pause();
        }
    }

    private void resumeAd() {
        // onResume also calls this, so a fragment that resumes while inactive leaves its banner
        // paused.
        if (isActive() && binding != null && binding.adView != null) {
            binding.adView.resume();
        }
    }
}
