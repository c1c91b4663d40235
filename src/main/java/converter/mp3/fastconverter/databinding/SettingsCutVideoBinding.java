/*
 * Keeps the cut section's views in step with the view model. setViewModel registers this binding
 * as the view model's listener. Each property change then reaches onFieldChange, which ORs that
 * property's bit into mDirtyFlags and lets the framework schedule a rebind. executeBindings takes
 * and clears the flags under the lock, calls only the getters those bits need and writes only the
 * views they cover. A click on the section header comes back through _internalCallbackOnClick and
 * goes to the view model's onSectionClicked.
 */
package converter.mp3.fastconverter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.videotomp3.online.R;

import converter.mp3.fastconverter.screens.conversionsettings.interfaces.IConversionSettingsViewModel;
import converter.mp3.playerwithtimeline.TimeLinePlayer;

/**
 * Binds the cut section (settings_cut_video, included by fragment_conversion_settings) to an
 * IConversionSettingsViewModel: the start, end and length of the selected range, and the open
 * state of the section. Bits: 0x1 view model set, 0x2 start time (property 25), 0x4 end time (8),
 * 0x8 cut length (19), 0x10 open state (4), 0x20 full rebind. The three times are always notified
 * together (refreshViews).
 */
public class SettingsCutVideoBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views reached by id rather than by a binding tag: the expandable in slot 5 and the timeline
     * in slot 6, which no expression touches.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cut_expandable, 5);
        sViewsWithIds.put(R.id.timeline_view, 6);
    }

    public final TextView cutDurationText;

    public final TextView cutHolder;

    public final TextView endTimeText;

    public final ExpandableRelativeLayout expandableLayout;

    private final LinearLayout rootLayout;

    public final TextView startTimeText;

    public final TimeLinePlayer timelineView;

    private IConversionSettingsViewModel viewModel;

    private final View.OnClickListener holderClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x20.
     */
    private long mDirtyFlags = -1;

    public SettingsCutVideoBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the view model at local id 0.
        super(bindingComponent, root, 1);
        // Seven slots: the root at 0, the four bound text views at 1 to 4, and the two id-mapped
        // views at 5 and 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cutDurationText = (TextView) bindings[3];
        // Only the tag-mapped views have their tags cleared; the two found by id are left as they
        // are.
        this.cutDurationText.setTag(null);
        this.cutHolder = (TextView) bindings[1];
        this.cutHolder.setTag(null);
        this.endTimeText = (TextView) bindings[4];
        this.endTimeText.setTag(null);
        this.expandableLayout = (ExpandableRelativeLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startTimeText = (TextView) bindings[2];
        this.startTimeText.setTag(null);
        this.timelineView = (TimeLinePlayer) bindings[6];
        setRootTag(root);
        // listeners
        this.holderClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x20 is in every view's mask and earlier bits
                // would add nothing.
                mDirtyFlags = 0x20L;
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
        // Moves the property-change registration from the old view model to this one at local id
        // 0, so its notifications reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        // Only schedules the rebind; the views change on the next executeBindings.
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
        // Field id 0 is the all-properties notification, so it sets the view model bit, which
        // every view's mask includes. Unknown ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means that a change arriving during
        // this pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so that every view in this pass comes from the same view model.
        IConversionSettingsViewModel viewModel = this.viewModel;
        String viewModelStartTime = null;
        String viewModelEndTime = null;
        String viewModelDuration = null;
        boolean viewModelCutOpen = false;
        Drawable cutHolderDrawableEnd = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x23 covers start time, view model or full rebind. For example, an end-time change
            // sets 0x4 alone, so only the 0x25 blocks run and the start and length texts are left
            // as they are.
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    viewModelStartTime = viewModel.getStartTime();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    viewModelEndTime = viewModel.getEndTime();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    viewModelDuration = viewModel.getDuration();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelCutOpen = viewModel.isCutOpen();
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelCutOpen) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // A null view model counts as closed and shows the expand-more icon.
                cutHolderDrawableEnd = (viewModelCutOpen) ? getDrawableFromResource(cutHolder, R.drawable.ic_expand_less) : getDrawableFromResource(cutHolder, R.drawable.ic_expand_more);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {
            // With a null view model the text becomes null, which a TextView shows as empty.
            TextViewBindingAdapter.setText(this.cutDurationText, viewModelDuration);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.cutHolder, cutHolderDrawableEnd);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener never changes, so it is set on a full rebind only.
            this.cutHolder.setOnClickListener(this.holderClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.endTimeText, viewModelEndTime);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.startTimeText, viewModelStartTime);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked, because the header's listener, created with id 1, is the only
        // click source.
        IConversionSettingsViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.onSectionClicked(callbackArg_0);
        }
    }

    /**
     * A different or null tag throws RuntimeException.
     */
    public static SettingsCutVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of settings_cut_video carries this tag, so only views from that layout are
        // accepted.
        if (!"layout/settings_cut_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsCutVideoBinding(bindingComponent, view);
    }
}
