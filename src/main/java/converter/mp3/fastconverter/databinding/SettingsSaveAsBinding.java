/*
 * Keeps the save-as section's views in step with an IConversionSettingsViewModel. setViewModel
 * registers the model for change callbacks, and onFieldChange turns each reported property into a
 * bit of mDirtyFlags. executeBindings then takes and clears those bits and refreshes only the
 * views they touch. The folder text shows getFormat(), the header's end arrow follows
 * isSaveAsOpen(), and a header click goes through _internalCallbackOnClick to onSectionClicked.
 * Construction marks everything dirty, so the first pass also attaches the click listener.
 */
package converter.mp3.fastconverter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.videotomp3.online.R;

import converter.mp3.fastconverter.screens.conversionsettings.interfaces.IConversionSettingsViewModel;

/**
 * Binds the save-as section (settings_save_as, included by fragment_conversion_settings) to an
 * IConversionSettingsViewModel: the output folder, which getFormat() returns, and the open state
 * of the section. The fragment handles chooseFolderButton itself. Bits: 0x1 view model set,
 * 0x2 folder (property 22), 0x4 open state (20), 0x8 full rebind.
 */
public class SettingsSaveAsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No other layout is included in this one, so mapBindings gets no include data.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The two views that have ids but no bound expression go to slots 3 and 4 of the array
     * mapBindings returns; slots 0 to 2 are the tagged root, header and folder text.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.save_as_expandable, 3);
        sViewsWithIds.put(R.id.choose_folder_button, 4);
    }

    public final Button chooseFolderButton;

    public final ExpandableRelativeLayout expandableLayout;

    public final TextView folderText;

    private final LinearLayout rootLayout;

    public final TextView saveAsHolder;

    private IConversionSettingsViewModel viewModel;

    private final View.OnClickListener holderClickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1;

    public SettingsSaveAsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed objects: the view model, registered under local field id
        // 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.chooseFolderButton = (Button) bindings[4];
        this.expandableLayout = (ExpandableRelativeLayout) bindings[3];
        this.folderText = (TextView) bindings[2];
        this.folderText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveAsHolder = (TextView) bindings[1];
        this.saveAsHolder.setTag(null);
        setRootTag(root);
        // listeners
        this.holderClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Flag 0x8 makes the first pass run every branch of executeBindings, and it is the only
        // pass that sets the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 28 is accepted; false for any other id tells the caller that this binding has no
        // such variable.
        switch(variableId) {
            case 28 : // viewModel
                setViewModel((IConversionSettingsViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(IConversionSettingsViewModel viewModel) {
        // Drops the callback on the previous model and listens on the new one, so its later
        // changes reach onFieldChange with local id 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public IConversionSettingsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((IConversionSettingsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(IConversionSettingsViewModel ViewModel, int fieldId) {
        // Field id 0 marks the whole model dirty, the same bit a new model sets.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids return false, so changes that no view here shows cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change reported while the views
            // are being set adds fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IConversionSettingsViewModel viewModel = this.viewModel;
        String viewModelFormat = null;
        boolean viewModelSaveAsOpen = false;
        Drawable saveAsHolderDrawableEnd = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb is 0x1|0x2|0x8 and 0xd is 0x1|0x4|0x8. A folder change (0x2) passes only the
            // first mask, so only folderText is reset, while a new model (0x1) passes both.
            if ((dirtyFlags & 0xbL) != 0) {
                // With no model the folder text is set to null and the arrow shows the closed
                // state.
                if (viewModel != null) {
                    // the output folder
                    viewModelFormat = viewModel.getFormat();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelSaveAsOpen = viewModel.isSaveAsOpen();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSaveAsOpen) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // An open section shows the expand-less arrow and a closed one the expand-more
                // arrow.
                saveAsHolderDrawableEnd = (viewModelSaveAsOpen) ? getDrawableFromResource(saveAsHolder, R.drawable.ic_expand_less) : getDrawableFromResource(saveAsHolder, R.drawable.ic_expand_more);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.folderText, viewModelFormat);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.saveAsHolder, saveAsHolderDrawableEnd);
        }
        // Only a full rebind attaches the listener; it reaches whichever model is current at click
        // time, so a model swap needs no new listener.
        if ((dirtyFlags & 0x8L) != 0) {
            this.saveAsHolder.setOnClickListener(this.holderClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The field is read once; a click while no model is set is dropped, and sourceId is not
        // checked because there is one listener.
        IConversionSettingsViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.onSectionClicked(callbackArg_0);
        }
    }

    /**
     * A different or null tag throws RuntimeException.
     */
    public static SettingsSaveAsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag.
        if (!"layout/settings_save_as_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsSaveAsBinding(bindingComponent, view);
    }
}
