/*
 * Binds the conversion-list fragment layout, exposing its RecyclerView and an ad view from inside
 * the root constraint layout. The binding carries no data, and its rebind cycle only sets and
 * clears one pending bit under the object lock.
 */
package converter.mp3.fastconverter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.garvivo.android.gms.ads.AdView;
import com.videotomp3.online.R;

public class FragmentConversionListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The RecyclerView lands in slot 1 and the ad view in slot 2 of the mapped array; slot 0
        // is the root.
        sViewsWithIds.put(R.id.rv_conversion, 1);
        sViewsWithIds.put(R.id.adView, 2);
    }

    public final AdView adView;

    private final ConstraintLayout rootLayout;

    public final RecyclerView conversionList;

    private long mDirtyFlags = -1L;

    public FragmentConversionListBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus two id-mapped views. The casts below throw ClassCastException
        // if the layout holds other view types under these ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.conversionList = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit is set before requestRebind, so the scheduled pass finds work pending.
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
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the pending flags change here; no view is touched.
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

    public static FragmentConversionListBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Any root not tagged with this layout's name, including an untagged one, makes bind throw
        // RuntimeException.
        if (!"layout/fragment_conversion_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentConversionListBinding(bindingComponent, view);
    }
}
