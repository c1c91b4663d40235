/*
 * Shows a SettingsPresenter's conversion directory in a text view and calls its openPicker() when
 * the choose-file row is clicked. The presenter is observed under local field id 0: a whole-object
 * change sets bit 0x1, its property 21 sets 0x2, and a full rebind uses 0x4. executeBindings()
 * rewrites the path text whenever any of these bits is set, and attaches the click listener only
 * on a full rebind. With no presenter, the text is set to null and clicks do nothing.
 */
package converter.mp3.fastconverter.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.videotomp3.online.R;

import converter.mp3.fastconverter.screens.settings.impl.SettingsPresenter;

public class SettingsFragmentBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    public final TextView pathView;

    public final TextView pathTitleView;

    private final ConstraintLayout rootLayout;

    public final LinearLayout chooseFileLayout;

    /**
     * Observed through local field id 0; may be null.
     */
    private SettingsPresenter filePathViewModel;

    /**
     * Forwards clicks with source id 1 to _internalCallbackOnClick(int, View).
     */
    private final View.OnClickListener clickListener;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title text is found by id; the root, choose-file row and path text fill slots 0
        // to 2 through their tags.
        sViewsWithIds.put(R.id.choose_file_Path_title, 3);
    }

    public SettingsFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed input, local field id 0, handled in onFieldChange(int, Object, int).
        super(bindingComponent, root, 1);
        // 4 slots: root 0, choose-file row 1, path text 2, title 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.pathView = (TextView) bindings[2];
        this.pathView.setTag(null);
        this.pathTitleView = (TextView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.chooseFileLayout = (LinearLayout) bindings[1];
        this.chooseFileLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Last step, so the first queued bind finds pathView and clickListener already set.
        invalidateAll();
    }

    /**
     * 0x4 is in both masks tested in executeBindings(), so a full rebind sets the path text and
     * attaches the listener.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // The BR ids are the ones the setters notify (no BR class is generated).
        switch(variableId) {
            case 28 : // filePathViewModel
                setFilePathViewModel((SettingsPresenter) variable);
                return true;
        }
        return false;
    }

    public void setFilePathViewModel(SettingsPresenter filePathViewModel) {
        // Moves the change listener from the old presenter to the new one; null only drops the old
        // registration.
        updateRegistration(0, filePathViewModel);
        this.filePathViewModel = filePathViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilePathViewModel((SettingsPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * The whole-object id 0 and property 21 both lead to a re-read of getConversionDir(); any
     * other property id is ignored and returns false.
     */
    private boolean onChangeFilePathViewModel(SettingsPresenter FilePathViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsPresenter filePathViewModel = this.filePathViewModel;
        java.lang.String filePathViewModelPathToDisplay = null;

        // 0x7 matches any of the three bits; for example, flags 0x2 after property 21 changes
        // still re-read and rewrite the path.
        if ((dirtyFlags & 0x7L) != 0) {

                if (filePathViewModel != null) {
                    filePathViewModelPathToDisplay = filePathViewModel.getConversionDir();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.pathView, filePathViewModelPathToDisplay);
        }
        // Attached only on a full rebind, since the listener object never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.chooseFileLayout.setOnClickListener(this.clickListener);
        }
    }

    /**
     * sourceId is ignored; a click while no presenter is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        SettingsPresenter filePathViewModel = this.filePathViewModel;

        boolean filePathViewModelAndroidViewViewOnClick0 = false;
        filePathViewModelAndroidViewViewOnClick0 = (filePathViewModel == null) ? false : true;
        if (filePathViewModelAndroidViewViewOnClick0) {

            filePathViewModel.openPicker();
        }
    }

    /**
     * Throws RuntimeException for any view whose tag is not this layout's marker, a null tag
     * included.
     */
    public static SettingsFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsFragmentBinding(bindingComponent, view);
    }
}
