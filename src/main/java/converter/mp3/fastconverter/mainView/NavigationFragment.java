/*
 * Hosts two tab pages, media files then the conversion list, in a pager with swiping turned off,
 * so pages change only through the tab strip or selectTab. Each page is a BaseFragment whose
 * active flag follows the visible tab: the tab callbacks activate the new page, deactivate the old
 * one and refresh on reselect. The binding is built once and kept when the view is recreated, so
 * setup and the initial tab choice run only on the first view creation. The adapter made in
 * onCreate must exist before setupViewPager runs.
 */
package converter.mp3.fastconverter.mainView;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.videotomp3.online.R;

import converter.mp3.fastconverter.databinding.NavigationFragmentBinding;
import converter.mp3.fastconverter.mainView.support.ContainerFragment;
import converter.mp3.fastconverter.mainView.support.NavigationPagerAdapter;
import converter.mp3.fastconverter.mainView.support.TabSelectionListener;
import converter.mp3.fastconverter.screens.conversionlist.ui.ConversionListFragment;
import converter.mp3.fastconverter.screens.mediafileslist.fragment.MediaFilesFragment;

public class NavigationFragment extends Fragment implements TabSelectionListener, ContainerFragment {

    private NavigationFragmentBinding binding;
    private NavigationPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setupAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // On later calls the kept binding returns the same root, so listeners are not registered
        // twice.
        if (binding == null) {
            // Inflated without a parent and not attached; the fragment manager attaches the
            // returned root.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_navigation, null, false);
            setupViewPager();
            // The pager opens on tab 0, so that page is activated before selectTab moves away from
            // it.
            binding.viewPager.getFragment(0).activate();
            if (getArguments() != null) {
                // Defaults to 0. An index past the tab count leaves tab 0 active.
                selectTab(getArguments().getInt("com.videotomp3.online.extra.EXTRA_SELECT_TAB_ON_OPEN", 0));
            }
        }
        return binding.getRoot();
    }

    /**
     * An index at or past the tab count is ignored. Reselecting the current tab only refreshes it.
     * For example, from tab 0, selectTab(1) deactivates page 0, selects tab 1 and activates page
     * 1, while selectTab(2) with two tabs does nothing. Because select() also reaches the
     * registered tab listener, activate and deactivate run through both paths.
     */
    public void selectTab(int tabIndex) {
        if (tabIndex < binding.tabLayout.getTabCount()) {
            int currentTab = binding.tabLayout.getSelectedTabPosition();
            if (currentTab == tabIndex) {
                binding.viewPager.getFragment(tabIndex).refresh();
            } else {
                binding.viewPager.getFragment(currentTab).deactivate();
                binding.tabLayout.getTabAt(tabIndex).select();
                binding.viewPager.getFragment(tabIndex).activate();
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        binding.viewPager.getFragment(tab.getPosition()).activate();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        binding.viewPager.getFragment(tab.getPosition()).deactivate();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        binding.viewPager.getFragment(tab.getPosition()).refresh();
    }

    // Private

    private void setupViewPager() {
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setPagingEnabled(false);
        // Builds the tabs from the adapter's page titles, so the tab count equals the number of
        // pages added in setupAdapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(this);
    }

    private void setupAdapter() {
        // The child fragment manager makes the pages belong to this fragment; the activity serves
        // as the context for page titles.
        adapter = new NavigationPagerAdapter(getActivity(), getChildFragmentManager());
        // The order of addition fixes the positions, media files at 0 and the conversion list at
        // 1, matching NavigationPagerAdapter's titles and MainActivity.showMain's selectTab(1).
        adapter.addFragment(new MediaFilesFragment());
        adapter.addFragment(new ConversionListFragment());
    }
}
