/*
 * Backs the pager with a list of BaseFragment pages in the order addFragment receives them.
 * getItem and getFragment return the same stored instance, so the pager shows the pages
 * NavigationFragment created. Titles come from string resources for positions 0 and 1 only.
 */
package converter.mp3.fastconverter.mainView.support;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.videotomp3.online.R;

import java.util.ArrayList;
import java.util.List;

public class NavigationPagerAdapter extends FragmentPagerAdapter {

    /**
     * The list index is the page position; a position out of range throws
     * IndexOutOfBoundsException from get.
     */
    private final List<BaseFragment> fragments = new ArrayList<>(2);

    private Context context;

    public NavigationPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public BaseFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.title_media_files_fragment);
            case 1:
                return context.getString(R.string.title_conversion_list_fragment);
            default:
                // Positions past 1 get a null title, so their tabs have no label.
                return null;
        }
    }

    public void addFragment(BaseFragment fragment) {
        fragments.add(fragment);
    }
}
