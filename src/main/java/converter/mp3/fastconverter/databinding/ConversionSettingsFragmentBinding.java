/*
 * Drives a settings screen with a video preview from two inputs, a view model and a boolean
 * observable. The view model sets the seek bar's range and position, chooses between the player
 * with its seek bar and the cut icon with the time text, shows or hides the play/pause view, and
 * is handed down to three included layouts. The observable, combined with the view model's preview
 * flag, picks the play or pause icon. The constructor finds every view once and marks everything
 * for a first full bind. Setters and change callbacks only set bits, and views change only when
 * executeBindings() runs, which ends by running the included layouts' bindings.
 */
package converter.mp3.fastconverter.databinding;

import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.brightcove.player.view.BrightcoveExoPlayerTextureVideoView;
import com.garvivo.android.gms.ads.AdView;
import com.videotomp3.online.R;

import converter.mp3.fastconverter.screens.conversionsettings.interfaces.IConversionSettingsViewModel;

/**
 * Binds the conversion settings screen to an IConversionSettingsViewModel and a media file list
 * observable, and sends save clicks to the view model. Each bit of mDirtyFlags marks one changed
 * input, and executeBindings() refreshes only the views whose masks contain a set bit.
 */
public class ConversionSettingsFragmentBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Describes the three layouts included inside the view at slot 1, placed into binding slots 9
     * to 11.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the view ids of views looked up by id to binding slots 12 to 15.
     */
    private static final SparseIntArray sViewsWithIds;

    public final AdView adView;

    public final FrameLayout adsContainer;

    public final Button saveButton;

    public final SettingsCutVideoBinding cutVideoLayout;

    public final SettingsEditInfoBinding editInfoLayout;

    public final Spinner formatSpinner;

    /**
     * executeBindings() puts the play or pause icon drawable on this view.
     */
    public final ImageView thumbnailView;

    public final ScrollView scrollView;

    private final ConstraintLayout rootLayout;

    /**
     * Shown only when isAudioFormat() returns true, otherwise GONE.
     */
    private final ImageView playPauseView;

    /**
     * Visible exactly when the player is hidden, like the time text below.
     */
    private final ImageView cutIconView;

    private final TextView timeView;

    public final FrameLayout previewContainer;

    public final SettingsSaveAsBinding saveAsLayout;

    /**
     * Its max comes from getDurationSeconds() and its progress from getRemainingSeconds(); it
     * shows and hides together with the player view.
     */
    public final SeekBar seekBar;

    public final BrightcoveExoPlayerTextureVideoView playerView;

    /**
     * Observed under local field id 4, so its property changes arrive in onChangeViewModel(); may
     * be null, and then every dependent view gets the fallback values set up in executeBindings().
     */
    private IConversionSettingsViewModel viewModel;

    /**
     * One listener object for the save button; it forwards clicks to _internalCallbackOnClick(int,
     * View) with source id 1.
     */
    private final View.OnClickListener clickListener;
    /**
     * Observed under local field id 3; a null observable counts as false.
     */
    private android.databinding.ObservableBoolean mediaFileList;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() narrows it to 0x200, the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1;

    static {
        // 16 slots: 0 to 8 for views bound in this layout, 9 to 11 for the includes, 12 to 15 for
        // the views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        // The includes sit inside slot 1, the constraint layout, and are matched by their layout
        // names.
        sIncludes.setIncludes(
            1
            , new String[] {"settings_edit_info", "settings_cut_video", "settings_save_as"}
            , new int[] {9, 10, 11}
            , new int[] {R.layout.settings_edit_info, R.layout.settings_cut_video, R.layout.settings_save_as});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_container, 12);
        sViewsWithIds.put(R.id.ads_container, 13);
        sViewsWithIds.put(R.id.adView, 14);
        sViewsWithIds.put(R.id.format_spinner, 15);
    }

    public ConversionSettingsFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the number of observed inputs, matching local field ids 0 to 4 in onFieldChange(int, Object,
        // int).
        super(bindingComponent, root, 5);
        // Walks the view tree once and fills the array by slot; each cast below must match the
        // view type at that slot or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[14];
        this.adsContainer = (FrameLayout) bindings[13];
        this.saveButton = (Button) bindings[8];
        // Views found through their binding tag get that tag cleared once stored.
        this.saveButton.setTag(null);
        this.cutVideoLayout = (SettingsCutVideoBinding) bindings[10];
        // Attaches the included binding to this one, which then runs it from executeBindings()
        // through executeBindingsOn().
        setContainedBinding(this.cutVideoLayout);
        this.editInfoLayout = (SettingsEditInfoBinding) bindings[9];
        setContainedBinding(this.editInfoLayout);
        this.formatSpinner = (Spinner) bindings[15];
        this.thumbnailView = (ImageView) bindings[4];
        this.thumbnailView.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.playPauseView = (ImageView) bindings[3];
        this.playPauseView.setTag(null);
        this.cutIconView = (ImageView) bindings[5];
        this.cutIconView.setTag(null);
        this.timeView = (TextView) bindings[6];
        this.timeView.setTag(null);
        this.previewContainer = (FrameLayout) bindings[12];
        this.saveAsLayout = (SettingsSaveAsBinding) bindings[11];
        setContainedBinding(this.saveAsLayout);
        this.seekBar = (SeekBar) bindings[7];
        this.seekBar.setTag(null);
        this.playerView = (BrightcoveExoPlayerTextureVideoView) bindings[2];
        this.playerView.setTag(null);
        // Stores this binding on the root view so later lookups on that view find it.
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after every field is assigned because it calls invalidateAll() on the three
        // included bindings, which would fail on a null field, and the first bind attaches
        // clickListener.
        invalidateAll();
    }

    /**
     * Requests a full rebind. 0x200 (512) is part of every mask tested in executeBindings(), and each included
     * layout gets the same request.
     */
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x200 alone already selects every update
                // branch.
                mDirtyFlags = 512;
        }
        this.editInfoLayout.invalidateAll();
        this.cutVideoLayout.invalidateAll();
        this.saveAsLayout.invalidateAll();
        // Only schedules executeBindings(); no view is written here.
        requestRebind();
    }

    /**
     * Reports pending work if this binding or any of the three included bindings still has dirty
     * bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.editInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (this.cutVideoLayout.hasPendingBindings()) {
            return true;
        }
        if (this.saveAsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Unknown ids change nothing and return false; a known id with an object of the wrong type
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The BR ids are the ones the setters notify (no BR class is generated).
        switch(variableId) {
            case 15 : // mediaFileList
                setMediaFileList((android.databinding.ObservableBoolean) variable);
                return true;
            case 28 : // viewModel
                setViewModel((IConversionSettingsViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Local field id 3 must match case 3 in onFieldChange(int, Object, int). Bit 0x8 only feeds the icon mask
     * 0x238.
     */
    public void setMediaFileList(android.databinding.ObservableBoolean mediaFileList) {
        // Moves the change listener from the previously held observable to this one; passing null
        // only drops the old registration.
        updateRegistration(3, mediaFileList);
        this.mediaFileList = mediaFileList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding itself under the variable's id 15.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Local field id 4 must match case 4 in onFieldChange(int, Object, int). Bit 0x10 is in every view-model
     * mask, so a new view model refreshes every bound view.
     */
    public void setViewModel(IConversionSettingsViewModel viewModel) {
        // Moves the change listener from the previous view model to this one; null only drops the
        // old registration.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Routes a change callback by local field id; returning true marks bits, and the base class
     * then schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEditInfoLayout((SettingsEditInfoBinding) object, fieldId);
            case 1 :
                return onChangeCutVideoLayout((SettingsCutVideoBinding) object, fieldId);
            case 2 :
                return onChangeSaveAsLayout((SettingsSaveAsBinding) object, fieldId);
            case 3 :
                return onChangeMediaFileList((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((IConversionSettingsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only the all-properties id 0 is tracked; any other property id is ignored and returns false.
     */
    private boolean onChangeEditInfoLayout(SettingsEditInfoBinding EditInfoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCutVideoLayout(SettingsCutVideoBinding CutVideoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaveAsLayout(SettingsSaveAsBinding SaveAsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMediaFileList(android.databinding.ObservableBoolean MediaFileList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each watched property id gets its own bit, so executeBindings() re-reads only the matching
     * getter: 3 sets 0x20 for canPreview(), 2 sets 0x40 for isAudioFormat(), 16 sets 0x80 for
     * getDurationSeconds(), 23 sets 0x100 for getRemainingSeconds(). Id 0 (all properties) sets
     * 0x10, which re-reads all of them, and other ids return false.
     */
    private boolean onChangeViewModel(IConversionSettingsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and clears the dirty bits, computes values for each mask that has a set bit, writes
     * them to the views, then runs the included bindings. Example: after setViewModel() with
     * canPreview() true and isAudioFormat() false, the bits are 0x10, every view-model mask
     * matches, the player and seek bar become VISIBLE, and the cut icon, time text and play/pause
     * view become GONE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a change arriving during this pass sets fresh bits
        // for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean mediaFileList = this.mediaFileList;
        IConversionSettingsViewModel viewModel = this.viewModel;
        // These defaults are what the views get when the view model or observable is null: the
        // play icon, player and seek bar GONE, cut icon and time VISIBLE, seek bar max and
        // progress 0, play/pause view GONE.
        boolean mediaFileListValue = false;
        boolean viewModelPlayerVisible = false;
        int viewModelMaxProgress = 0;
        int viewModelProgress = 0;
        int playPauseViewVisibility = 0;
        int infoVisibility = 0;
        int playerVisibility = 0;

        // 0x238 covers the observable, the whole view model, its preview property and a full
        // rebind, which are all the inputs of the play/pause icon.
        if ((dirtyFlags & 0x238L) != 0) {

                if (mediaFileList != null) {
                    mediaFileListValue = mediaFileList.get();
                }
            // Records which way the observable went; 0x2000 makes a later block re-read
            // canPreview() even when the view-model block below is skipped.
            if((dirtyFlags & 0x238L) != 0) {
                if(mediaFileListValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // 0x3f0 is the union of all view-model masks; it lacks 0x8, so a change of the observable
        // alone skips this block.
        if ((dirtyFlags & 0x3f0L) != 0) {

            if ((dirtyFlags & 0x290L) != 0) {
                if (viewModel != null) {
                    viewModelMaxProgress = viewModel.getDurationSeconds();
                }
            }
            if ((dirtyFlags & 0x230L) != 0) {
                if (viewModel != null) {
                    viewModelPlayerVisible = viewModel.canPreview();
                }
                if((dirtyFlags & 0x230L) != 0) {
                    if(viewModelPlayerVisible) {
                            dirtyFlags |= 0x8000L | 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L | 0x40000L;
                    }
                }
                // Player and info views are mutually exclusive: true gives info GONE and player
                // VISIBLE, false the reverse.
                infoVisibility = (viewModelPlayerVisible) ? View.GONE : View.VISIBLE;
                playerVisibility = (viewModelPlayerVisible) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    // Progress is taken from getRemainingSeconds() against a max from
                    // getDurationSeconds(); for example 40 against 120 puts the thumb a third of
                    // the way along.
                    viewModelProgress = viewModel.getRemainingSeconds();
                }
            }
            if ((dirtyFlags & 0x250L) != 0) {
                boolean viewModelPlayPauseVisible = false;
                if (viewModel != null) {
                    viewModelPlayPauseVisible = viewModel.isAudioFormat();
                }
                if((dirtyFlags & 0x250L) != 0) {
                    if(viewModelPlayPauseVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                playPauseViewVisibility = (viewModelPlayPauseVisible) ? View.VISIBLE : View.GONE;
            }
        }
        // Needed because viewModelPlayerVisible is still false when only bit 0x8 was dirty. For
        // example, if the observable turns true while canPreview() is true, 0x3f0 does not match,
        // and without this read the icon would show play instead of pause.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (viewModel != null) {
                    viewModelPlayerVisible = viewModel.canPreview();
                }
            if((dirtyFlags & 0x230L) != 0) {
                if(viewModelPlayerVisible) {
                        dirtyFlags |= 0x8000L | 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4000L | 0x40000L;
                }
            }
        }
        Drawable playPauseDrawable = null;
        if ((dirtyFlags & 0x238L) != 0) {

                // the pause icon is shown only while the observable is set and the player is visible
                boolean showPauseIcon = (mediaFileListValue) ? viewModelPlayerVisible : false;
            if((dirtyFlags & 0x238L) != 0) {
                if(showPauseIcon) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // Both drawables are loaded through thumbnailView's resources, and the result is
                // written to that view below.
                playPauseDrawable = (showPauseIcon) ? getDrawableFromResource(thumbnailView, R.drawable.ic_pause_rounded) : getDrawableFromResource(thumbnailView, R.drawable.ic_play_rounded);
        }
        // Attached only on a full rebind, since clickListener never changes after construction.
        if ((dirtyFlags & 0x200L) != 0) {
            this.saveButton.setOnClickListener(this.clickListener);
        }
        // Only a new or wholly changed view model (0x10) or a full rebind pushes it into the
        // included layouts; single-property changes do not.
        if ((dirtyFlags & 0x210L) != 0) {
            this.cutVideoLayout.setViewModel(viewModel);
            this.editInfoLayout.setViewModel(viewModel);
            this.saveAsLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x238L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thumbnailView, playPauseDrawable);
        }
        if ((dirtyFlags & 0x250L) != 0) {

            this.playPauseView.setVisibility(playPauseViewVisibility);
        }
        if ((dirtyFlags & 0x230L) != 0) {

            this.cutIconView.setVisibility(infoVisibility);
            this.timeView.setVisibility(infoVisibility);
            this.seekBar.setVisibility(playerVisibility);
            this.playerView.setVisibility(playerVisibility);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            // Runs before setProgress below, so a progress above the old max is not clamped to it.
            this.seekBar.setMax(viewModelMaxProgress);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, viewModelProgress);
        }
        // The includes run after this binding has handed them the view model, so they bind the
        // current value in the same pass.
        executeBindingsOn(this.editInfoLayout);
        executeBindingsOn(this.cutVideoLayout);
        executeBindingsOn(this.saveAsLayout);
    }

    /**
     * sourceId is not checked, since clickListener is the only source; a click while no view model
     * is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        IConversionSettingsViewModel viewModel = this.viewModel;

        boolean viewModelAndroidViewViewOnClick1 = false;
        viewModelAndroidViewViewOnClick1 = (viewModel == null) ? false : true;
        if (viewModelAndroidViewViewOnClick1) {

            viewModel.onSaveFinished();
        }
    }

    /**
     * Accepts only a root whose tag is this layout's marker string; any other view, including one
     * with a null tag, throws RuntimeException before a binding is built.
     */
    public static ConversionSettingsFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_conversion_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConversionSettingsFragmentBinding(bindingComponent, view);
    }
}
