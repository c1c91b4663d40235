/*
 * Binds the store-rating dialog layout: the constructor locates the image, the two text views and
 * the rate button by id and exposes them, keeping the root constraint layout private. No view
 * takes values from data, so there are no variables to set and a rebind pass only clears the
 * pending flag.
 */
package converter.mp3.fastconverter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.videotomp3.online.R;

public class DialogRateStoreBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Four ids fill slots 1 to 4 of the mapped array, matching the five slots requested in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.tv_main, 2);
        sViewsWithIds.put(R.id.tv_rate_gp, 3);
        sViewsWithIds.put(R.id.btn_rate, 4);
    }

    public final Button rateButton;

    public final ImageView imageView;

    private final ConstraintLayout rootLayout;

    public final TextView tvMain;

    public final TextView tvRateGp;

    private long mDirtyFlags = -1L;

    public DialogRateStoreBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Fields are read by slot, not in field order: the button sits in slot 4 and the image in
        // slot 1.
        this.rateButton = (Button) bindings[4];
        this.imageView = (ImageView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMain = (TextView) bindings[2];
        this.tvRateGp = (TextView) bindings[3];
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
        // True from construction until the first executeBindings pass, and again after each
        // invalidateAll.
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
        // Taking and zeroing the flags under the lock is the pass's only effect, since no view
        // here is bound to data.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observables are registered, as the 0 passed to the base constructor shows, so no
        // field change leads to a rebind.
        switch (localFieldId) {
            default:
                break;
        }
        return false;
    }

    public static DialogRateStoreBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/dialog_rate_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogRateStoreBinding(bindingComponent, view);
    }
}
