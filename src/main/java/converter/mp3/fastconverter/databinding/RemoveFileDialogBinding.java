/*
 * Gives the remove-file dialog's layout typed fields for its accept and cancel buttons, its
 * never-ask-again checkbox and its message text, each found once by id. The root constraint layout
 * is found by its tag instead.
 */
package converter.mp3.fastconverter.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.videotomp3.online.R;

/**
 * Holds references to the dialog's buttons, checkbox and message. No variables are bound, so there
 * are 0 observed inputs and executeBindings() updates nothing.
 */
public class RemoveFileDialogBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    public final Button acceptButton;

    public final Button cancelButton;

    private final ConstraintLayout rootLayout;

    public final CheckBox neverAskAgainCheckBox;

    /**
     * Found through the id textView in the map below.
     */
    public final TextView messageView;
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root; the four ids fill slots 1 to 4 of the 5-slot array built in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_button, 1);
        sViewsWithIds.put(R.id.accept_button, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.never_ask_again_checkbox, 4);
    }

    public RemoveFileDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.acceptButton = (Button) bindings[2];
        this.cancelButton = (Button) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root was found by tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        this.neverAskAgainCheckBox = (CheckBox) bindings[4];
        this.messageView = (TextView) bindings[3];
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
        // hasPendingBindings() use.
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
    public static RemoveFileDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/remove_file_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RemoveFileDialogBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
