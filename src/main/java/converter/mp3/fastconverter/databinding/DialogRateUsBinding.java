/*
 * Binds the rate-us dialog layout, exposing the five star images, the picture, the message, the
 * rating container and the yes, no and show-later text views to calling code. The constructor maps
 * them by id into a twelve-slot array and copies each slot into its field, keeping the root
 * constraint layout private. No view depends on data, so setVariable accepts nothing and a rebind
 * pass only clears the pending bit.
 */
package converter.mp3.fastconverter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.videotomp3.online.R;

public class DialogRateUsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Eleven ids take slots 1 to 11; slot 0 is the root, giving the 12 slots passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_show_later, 1);
        sViewsWithIds.put(R.id.pic_rate, 2);
        sViewsWithIds.put(R.id.tv_msg, 3);
        sViewsWithIds.put(R.id.rate_container, 4);
        sViewsWithIds.put(R.id.tv_no, 5);
        sViewsWithIds.put(R.id.iv_star1, 6);
        sViewsWithIds.put(R.id.iv_star2, 7);
        sViewsWithIds.put(R.id.iv_star3, 8);
        sViewsWithIds.put(R.id.iv_star4, 9);
        sViewsWithIds.put(R.id.iv_star5, 10);
        sViewsWithIds.put(R.id.tv_yes, 11);
    }

    public final ImageView star1;

    public final ImageView star2;

    public final ImageView star3;

    public final ImageView star4;

    public final ImageView star5;

    private final ConstraintLayout rootLayout;

    public final ImageView picRate;

    public final ConstraintLayout rateContainer;

    public final TextView msgText;

    public final TextView noButton;

    public final TextView showLaterButton;

    public final TextView yesButton;

    private long mDirtyFlags = -1L;

    public DialogRateUsBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // The stars come from slots 6 to 10 in order, star1 from iv_star1 through star5 from
        // iv_star5.
        this.star1 = (ImageView) bindings[6];
        this.star2 = (ImageView) bindings[7];
        this.star3 = (ImageView) bindings[8];
        this.star4 = (ImageView) bindings[9];
        this.star5 = (ImageView) bindings[10];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.picRate = (ImageView) bindings[2];
        this.rateContainer = (ConstraintLayout) bindings[4];
        this.msgText = (TextView) bindings[3];
        this.noButton = (TextView) bindings[5];
        // The show-later, no and yes controls are TextViews, not Buttons; their fields come from
        // slots 1, 5 and 11.
        this.showLaterButton = (TextView) bindings[1];
        this.yesButton = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses; any nonzero value makes hasPendingBindings
            // return true.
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
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With no registered observable, every change is ignored and reports false.
        switch (localFieldId) {
            default:
                break;
        }
        return false;
    }

    public static DialogRateUsBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Only a root tagged with this dialog's layout name is accepted; otherwise
        // RuntimeException reports the tag found.
        if (!"layout/dialog_rate_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogRateUsBinding(bindingComponent, view);
    }
}
