/*
 * Keeps the tag-editing section in step with the view model in both directions. setViewModel
 * registers this binding as a listener, and each property change reaches onFieldChange, which ORs
 * a bit into mDirtyFlags. executeBindings then takes the flags, calls only the getters those bits
 * need and updates only the matching views. The other way, three text watchers pass each edit of
 * title, artist or album to a view model setter, and three click listeners route the header, pick
 * and clear clicks by source id. Every callback reads the view model field at that moment, so
 * replacing it redirects them all without reinstalling anything.
 */
package converter.mp3.fastconverter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.videotomp3.online.R;

import converter.mp3.fastconverter.screens.conversionsettings.interfaces.IConversionSettingsViewModel;

/**
 * Binds the tag-editing section (settings_edit_info, included by fragment_conversion_settings) to
 * an IConversionSettingsViewModel. Title, artist and album are two-way: each edit is written back
 * through the view model's setter, so the conversion takes what the user typed. Bits: 0x1 view
 * model set, 0x2 title (property 12), 0x4 artist (11), 0x8 album (10), 0x10 picture (13), 0x20 open
 * state (7), 0x40 tags editable (6), 0x80 player ready (17), 0x100 full rebind. Each view's mask is
 * its bit | 0x1 | 0x100; listeners are attached on a full rebind only.
 */
public class SettingsEditInfoBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids of views reached without a binding tag; here only the expandable, which no expression
     * touches.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 8 are the bound views (tagged binding_N); the expandable is found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_info_expandable, 9);
    }

    public final EditText albumEditText;

    public final EditText artistEditText;

    public final Button clearPictureButton;

    public final TextView editHolder;

    public final ExpandableRelativeLayout expandableLayout;

    public final ProgressBar loadingProgress;

    public final Button pickPictureButton;

    public final ImageView pictureView;

    private final LinearLayout rootLayout;

    public final EditText titleEditText;

    private IConversionSettingsViewModel viewModel;

    private final View.OnClickListener holderClickListener;
    private final View.OnClickListener pickClickListener;
    private final View.OnClickListener clearClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x100.
     */
    private long mDirtyFlags = -1;

    // Inverse bindings: the edited text goes back to the view model.
    private final InverseBindingListener titleEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text. The view model is read at this moment, so edits made
            // while none is set go nowhere.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(titleEditText);
            IConversionSettingsViewModel viewModel = SettingsEditInfoBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setTitle(callbackArg_0);
            }
        }
    };
    private final InverseBindingListener artistEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path for the artist field, ending in setArtist.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(artistEditText);
            IConversionSettingsViewModel viewModel = SettingsEditInfoBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setArtist(callbackArg_0);
            }
        }
    };
    private final InverseBindingListener albumEditTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path for the album field, ending in setAlbum.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(albumEditText);
            IConversionSettingsViewModel viewModel = SettingsEditInfoBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setAlbum(callbackArg_0);
            }
        }
    };

    public SettingsEditInfoBinding(DataBindingComponent bindingComponent, View root) {
        // One observed input, the view model at local field id 0.
        super(bindingComponent, root, 1);
        // Ten slots: the root at 0, the eight tagged views at 1 to 8 and the expandable at 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.albumEditText = (EditText) bindings[5];
        this.albumEditText.setTag(null);
        this.artistEditText = (EditText) bindings[4];
        this.artistEditText.setTag(null);
        this.clearPictureButton = (Button) bindings[8];
        this.clearPictureButton.setTag(null);
        this.editHolder = (TextView) bindings[1];
        this.editHolder.setTag(null);
        // Found by id, so it has no binding tag to clear.
        this.expandableLayout = (ExpandableRelativeLayout) bindings[9];
        this.loadingProgress = (ProgressBar) bindings[2];
        this.loadingProgress.setTag(null);
        this.pickPictureButton = (Button) bindings[7];
        this.pickPictureButton.setTag(null);
        this.pictureView = (ImageView) bindings[6];
        this.pictureView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleEditText = (EditText) bindings[3];
        this.titleEditText.setTag(null);
        setRootTag(root);
        // listeners
        this.holderClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Each listener carries its source id (the header's is 1) back to
        // _internalCallbackOnClick, and these numbers must match the cases of its switch.
        this.pickClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.clearClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 is in every view's mask and also installs
                // the listeners, so earlier bits would add nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is waiting, whether it came from a property change or a full
        // invalidate.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Any other id returns false, telling the caller that this layout has no such
            // variable.
            case 28 : // viewModel
                setViewModel((IConversionSettingsViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(IConversionSettingsViewModel viewModel) {
        // Moves the property-change registration to the new view model at local id 0, so its
        // notifications reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed; the views themselves wait for
        // the requested rebind.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public IConversionSettingsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((IConversionSettingsViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * 12 and 11 (title and artist, after a Last.fm match) always arrive together, so their order
     * does not matter. Other ids leave the flags unchanged.
     */
    private boolean onChangeViewModel(IConversionSettingsViewModel ViewModel, int fieldId) {
        // Field id 0 is the all-properties notification. It sets 0x1, which every view's mask
        // includes, so everything refreshes. Ids not listed return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    // Player readiness, property 17, belongs only to the loading bar's mask,
                    // 0x181.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means that a change during this pass sets a
        // fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so that every view in this pass comes from the same view model.
        IConversionSettingsViewModel viewModel = this.viewModel;
        String viewModelTitle = null;
        String viewModelArtist = null;
        String viewModelAlbum = null;
        String viewModelPicture = null;
        boolean viewModelEditInfoOpen = false;
        Drawable editHolderDrawableEnd = null;
        boolean viewModelCanEditTags = false;
        boolean viewModelPlayerReady = false;
        int loadingProgressVisibility = 0;

        // 0x1ff: any input bit. A null view model leaves the texts empty, the fields disabled and
        // the loading bar visible.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // For example, an artist change sets 0x4 alone, so 0x105 matches and 0x103 does not.
            // The title field then keeps whatever the user is typing instead of being rewritten.
            if ((dirtyFlags & 0x103L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (viewModel != null) {
                    viewModelArtist = viewModel.getArtist();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (viewModel != null) {
                    viewModelAlbum = viewModel.getAlbum();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (viewModel != null) {
                    viewModelPicture = viewModel.getPicture();
                }
            }
            // Open state drives only the header icon, and it counts as closed when the view model
            // is null.
            if ((dirtyFlags & 0x121L) != 0) {
                if (viewModel != null) {
                    viewModelEditInfoOpen = viewModel.isEditInfoOpen();
                }
                if((dirtyFlags & 0x121L) != 0) {
                    if(viewModelEditInfoOpen) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // the header's end icon shows whether the section is open
                editHolderDrawableEnd = (viewModelEditInfoOpen) ? getDrawableFromResource(editHolder, R.drawable.ic_expand_less) : getDrawableFromResource(editHolder, R.drawable.ic_expand_more);
            }
            // One value enables or disables all six controls below.
            if ((dirtyFlags & 0x141L) != 0) {
                if (viewModel != null) {
                    viewModelCanEditTags = viewModel.canEditTags();
                }
            }
            // Player readiness drives only the loading bar's visibility.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    viewModelPlayerReady = viewModel.isPlayerReady();
                }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelPlayerReady) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // the loading bar shows until the player is ready
                loadingProgressVisibility = (viewModelPlayerReady) ? View.GONE : View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.albumEditText, viewModelAlbum);
        }
        // The header is disabled too, and a disabled view delivers no clicks, so the section
        // cannot be toggled while tags cannot be edited.
        if ((dirtyFlags & 0x141L) != 0) {
            this.albumEditText.setEnabled(viewModelCanEditTags);
            this.artistEditText.setEnabled(viewModelCanEditTags);
            this.clearPictureButton.setEnabled(viewModelCanEditTags);
            this.editHolder.setEnabled(viewModelCanEditTags);
            this.pickPictureButton.setEnabled(viewModelCanEditTags);
            this.titleEditText.setEnabled(viewModelCanEditTags);
        }
        // Watchers and click listeners never change, so they are installed on a full rebind only.
        // From then on, each watcher calls its view model setter after every text change.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.albumEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, albumEditTextTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.artistEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, artistEditTextTextAttrChanged);
            this.clearPictureButton.setOnClickListener(this.clearClickListener);
            this.editHolder.setOnClickListener(this.holderClickListener);
            this.pickPictureButton.setOnClickListener(this.pickClickListener);
            TextViewBindingAdapter.setTextWatcher(this.titleEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleEditTextTextAttrChanged);
        }
        // Runs for the artist, view model or full-rebind bits; the title and album fields follow
        // the same pattern with their own bits.
        if ((dirtyFlags & 0x105L) != 0) {
            TextViewBindingAdapter.setText(this.artistEditText, viewModelArtist);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.editHolder, editHolderDrawableEnd);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.loadingProgress.setVisibility(loadingProgressVisibility);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // a file path, or null for no picture
            ImageViewBindingAdapter.setImageUri(this.pictureView, viewModelPicture);
        }
        // Title is written last; with a null view model the field is emptied.
        if ((dirtyFlags & 0x103L) != 0) {
            TextViewBindingAdapter.setText(this.titleEditText, viewModelTitle);
        }
    }

    /**
     * Source 1 is the header, 2 the pick button and 3 the clear button. Nothing happens without a
     * view model.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Read once, so that the null check and the call use the same view model.
        IConversionSettingsViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        switch(sourceId) {
            case 1: {
                if (viewModelNotNull) {
                    viewModel.onSectionClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (viewModelNotNull) {
                    // Unlike the other two cases, this call receives no view.
                    viewModel.onPickImageClicked();
                }
                break;
            }
            case 3: {
                if (viewModelNotNull) {
                    // Gets the clear button itself as its argument.
                    viewModel.clearPicture(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * A different or null tag throws RuntimeException.
     */
    public static SettingsEditInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of settings_edit_info carries this tag, so a view from any other layout is
        // refused.
        if (!"layout/settings_edit_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsEditInfoBinding(bindingComponent, view);
    }
}
