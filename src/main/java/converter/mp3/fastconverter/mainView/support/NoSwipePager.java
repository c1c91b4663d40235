/*
 * A ViewPager whose touch handling can be turned off, which leaves page changes to code and tab
 * taps. It keeps a typed reference to its NavigationPagerAdapter so callers can get pages as
 * BaseFragment.
 */
package converter.mp3.fastconverter.mainView.support;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoSwipePager extends ViewPager {

    private NavigationPagerAdapter adapter;
    private boolean pagingEnabled = true;

    public NoSwipePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With paging off it returns false without calling super, so the pager neither consumes
        // touches nor takes them from its children.
        return this.pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.pagingEnabled && super.onInterceptTouchEvent(event);
    }

    /**
     * An overload, not an override: only calls whose argument has the static type
     * NavigationPagerAdapter store the reference that getFragment needs.
     */
    public void setAdapter(NavigationPagerAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
    }

    /**
     * Throws NullPointerException if called before setAdapter has stored a NavigationPagerAdapter.
     */
    public BaseFragment getFragment(int position) {
        return adapter.getFragment(position);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
