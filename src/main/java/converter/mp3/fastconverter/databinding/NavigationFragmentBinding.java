/*
 * Gives typed access to the navigation screen's TabLayout and NoSwipePager, both found once by id
 * under a root constraint layout. No variables are bound, so the binding only keeps these
 * references and clears its single dirty flag when run.
 */
package converter.mp3.fastconverter.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.videotomp3.online.R;

import converter.mp3.fastconverter.mainView.support.NoSwipePager;

public class NavigationFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    public final TabLayout tabLayout;

    public final NoSwipePager viewPager;
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root layout; the tab layout and pager take slots 1 and 2 of the 3-slot
        // array below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl_navigation, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    public NavigationFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed inputs, and onFieldChange(int, Object, int) returns false for every id.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (NoSwipePager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only flag used. It keeps hasPendingBindings() true until executeBindings() clears it.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables, every id is rejected with false.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the same lock that invalidateAll() and
        // hasPendingBindings() use; no view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Throws RuntimeException for any view whose tag is not this layout's marker, a null tag
     * included.
     */
    public static NavigationFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_navigation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NavigationFragmentBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
