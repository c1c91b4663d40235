/*
 * Gives typed access to the media files screen's ad view, sort spinner and recycler view, each
 * found once by id under a root constraint layout. No variables are bound, so nothing is ever
 * updated after construction.
 */
package converter.mp3.fastconverter.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import com.garvivo.android.gms.ads.AdView;
import com.videotomp3.online.R;

public class MediaFilesListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    public final AdView adView;

    public final RecyclerView mediaFilesRecyclerView;

    public final Spinner sortSpinner;

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root layout; the ids map the spinner, recycler view and ad view to slots 1
        // to 3 of the 4-slot array below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner_sort, 1);
        sViewsWithIds.put(R.id.rv_mediafiles, 2);
        sViewsWithIds.put(R.id.adView, 3);
    }

    public MediaFilesListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed inputs, and onFieldChange(int, Object, int) returns false for every id.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root was found by its tag, so only the root has a tag cleared; the others were found
        // by id.
        this.rootLayout.setTag(null);
        this.mediaFilesRecyclerView = (RecyclerView) bindings[2];
        this.sortSpinner = (Spinner) bindings[1];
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
        // Only clears the flags so hasPendingBindings() turns false; no view is written.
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
    public static MediaFilesListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_mediafiles_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MediaFilesListBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
