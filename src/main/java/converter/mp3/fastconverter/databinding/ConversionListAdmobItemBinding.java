/*
 * Binds the ad row of the conversion list: it pulls the ad view and the loading progress bar out
 * of the row's root relative layout and exposes them to callers. The binding has no variables,
 * observables or data expressions, so its rebind cycle only sets and clears one pending bit.
 */
package converter.mp3.fastconverter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.garvivo.android.gms.ads.AdView;
import com.videotomp3.online.R;

public class ConversionListAdmobItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers for mapBindings; slot 0 is the root, so the ad view lands in 1 and the
        // progress bar in 2.
        sViewsWithIds.put(R.id.adView, 1);
        sViewsWithIds.put(R.id.pb_loading, 2);
    }

    public final AdView adView;

    private final RelativeLayout rootLayout;

    public final ProgressBar progressBar;

    /**
     * Starts with all bits set; the constructor replaces this with 1, and each executeBindings
     * pass sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ConversionListAdmobItemBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every call returns false and the value is
        // ignored.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                break;
        }
        return false;
    }

    public static ConversionListAdmobItemBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // A tag from a different layout, or no tag at all, throws RuntimeException naming the tag
        // found.
        if (!"layout/conversion_list_admob_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConversionListAdmobItemBinding(bindingComponent, view);
    }
}
