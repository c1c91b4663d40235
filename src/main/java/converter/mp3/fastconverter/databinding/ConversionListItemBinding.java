/*
 * Binds one row of the conversion list to a ConversionTask: setItem registers the task for
 * property-change callbacks and marks a rebind, onChangeItem turns each changed property id into
 * its own dirty bit, and executeBindings later updates only the views whose bits are set. The
 * task's state drives the progress bar and the frame container's visibility, its format drives the
 * format label's text and background, and its name, length and size fill three text views.
 * mDirtyFlags is the state these methods share, and it is read and written under the binding's
 * lock.
 */
package converter.mp3.fastconverter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import converter.mp3.fastconverter.conversion.task.ConversionTask;
import com.videotomp3.online.R;

public class ConversionListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Id-mapped views take slots 7 to 9, after the root in slot 0 and the six views in slots 1 to
     * 6 that mapBindings finds without an id entry, giving the 10 slots requested in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.relativeLayout, 7);
        sViewsWithIds.put(R.id.info_container, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
    }

    public final CardView cardView;

    public final ConstraintLayout infoContainer;

    public final ProgressBar progressBar;

    public final FrameLayout frameContainer;

    public final RelativeLayout relativeLayout;

    public final TextView lengthText;

    public final TextView formatText;

    public final TextView sizeText;

    public final TextView statusText;

    public final TextView nameText;

    /**
     * The bound task; it may be null, in which case every read in executeBindings leaves its value
     * null, 0 or false.
     */
    private ConversionTask item;

    /**
     * Bits 0x1 to 0x20 are set by setItem and onChangeItem, 0x40 by invalidateAll; every view mask
     * in executeBindings includes both 0x1 and 0x40, so a new item or a full invalidation
     * refreshes every bound view.
     */
    private long mDirtyFlags = -1L;

    public ConversionListItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 1 tells the base class this binding watches one observable, the item, registered
        // below as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        // Views that executeBindings writes have their tags cleared here; the id-mapped views in
        // slots 7 to 9 are only exposed and never written.
        this.cardView.setTag(null);
        this.infoContainer = (ConstraintLayout) bindings[8];
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.frameContainer = (FrameLayout) bindings[5];
        this.frameContainer.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[7];
        this.lengthText = (TextView) bindings[2];
        this.lengthText.setTag(null);
        this.formatText = (TextView) bindings[3];
        this.formatText.setTag(null);
        this.sizeText = (TextView) bindings[4];
        this.sizeText.setTag(null);
        this.statusText = (TextView) bindings[9];
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x40 is the bit all five view masks share, so this schedules every view
                    // group without marking any single property.
                    mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // Any remaining bit, including one set by onChangeItem between passes, keeps a
                // rebind pending.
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
            case 18 : // item
                setItem((ConversionTask) variable);
                return true;
        }
        return false;
    }

    public void setItem(final ConversionTask item) {
        // Registering the item as local field 0 is what routes its later property changes into
        // onFieldChange and onChangeItem.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
                    mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's own properties that the item changed, then schedules
        // executeBindings through requestRebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public ConversionTask getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the only registered observable, the item; any other id returns false,
        // so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ConversionTask) object, fieldId);
        }
        return false;
    }

    // fieldId values are the generated property ids of the bound item
    private boolean onChangeItem(ConversionTask Item, int fieldId) {
        // fieldId 0 means all properties changed, so it sets the same bit as replacing the item.
        // Each other id sets one bit, tested by one mask: 27 sets 0x2 (0x43, displayName), 5 sets
        // 0x4 (0x45, lengthText), 9 sets 0x8 (0x49, format), 24 sets 0x10 (0x51, sizeText) and
        // 26 sets 0x20 (0x61, state).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // An unknown property id sets no bit and returns false, so no view is refreshed for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step, so a change reported during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one item even if setItem replaces the field
        // meanwhile.
        ConversionTask item = this.item;
        Drawable formatBackground = null;
        boolean isOtherFormat = false;
        String itemFormat = null;
        String itemSizeText = null;
        boolean itemSizeTextIsNull = false;
        boolean itemFormatNotMp3 = false;
        String itemLengthText = null;
        int progress = 0;
        int frameContainerVisibility = 0;
        String itemDisplayName = null;

        // 0x7f is the union of all seven dirty bits; with none set, every value keeps its default
        // and each view update below is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {
                    if ((dirtyFlags & 0x61L) != 0) {
                                int itemState = 0;
                                if (item != null) {
                                    // read item.state
                                    itemState = item.getState();
                                }
                                // Example: state 1 gives progress 100 and a visible container;
                                // state 0 gives progress 0 and GONE; any other state, such as 2,
                                // gives progress 0 and VISIBLE.
                                boolean itemStateIsOne = itemState == 1;
                                boolean itemStateIsZero = itemState == 0;
                        if((dirtyFlags & 0x61L) != 0) {
                                    if(itemStateIsOne) {
                                            // Bits from 0x80 upward live only in this local copy
                                            // and record which branch a condition took; only
                                            // 0x4000 and 0x400 are read later, to gate the m4a and
                                            // wav checks.
                                            dirtyFlags |= 0x1000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x800L;
                                    }
                        }
                        if((dirtyFlags & 0x61L) != 0) {
                                    if(itemStateIsZero) {
                                            dirtyFlags |= 0x10000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x8000L;
                                    }
                        }
                                // read item.state == 1 ? 100 : 0
                                progress = itemStateIsOne ? 100 : 0;
                                // read item.state == 0 ? View.GONE : View.VISIBLE
                                frameContainerVisibility = itemStateIsZero ? View.GONE : View.VISIBLE;
                    }
                    if ((dirtyFlags & 0x49L) != 0) {
                                if (item != null) {
                                    // read item.format
                                    itemFormat = item.getFormat();
                                }
                                // a missing format counts as not mp3
                                itemFormatNotMp3 = itemFormat != null ? !itemFormat.equals("mp3") : true;
                        if((dirtyFlags & 0x49L) != 0) {
                                    if(itemFormatNotMp3) {
                                            // 0x4000 marks a format that is not mp3, the
                                            // precondition for the m4a comparison below.
                                            dirtyFlags |= 0x4000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x2000L;
                                    }
                        }
                    }
                    // read item.displayName
                    itemDisplayName = (dirtyFlags & 0x43L) != 0 && item != null ? item.getDisplayName() : null;
                    // read item.lengthText
                    itemLengthText = (dirtyFlags & 0x45L) != 0 && item != null ? item.getLengthText() : null;
                    if ((dirtyFlags & 0x51L) != 0) {
                                if (item != null) {
                                    // read item.sizeText
                                    itemSizeText = item.getSizeText();
                                }
                                // A null sizeText is later shown as an empty string.
                                itemSizeTextIsNull = itemSizeText == null;
                        if((dirtyFlags & 0x51L) != 0) {
                                    if(itemSizeTextIsNull) {
                                            // 0x40000 and 0x20000 record the null test but are not
                                            // read afterwards; the saved boolean decides the
                                            // empty-string substitution.
                                            dirtyFlags |= 0x40000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x20000L;
                                    }
                        }
                    }
        }
        // holds "not m4a" first, then "neither mp3 nor m4a"
        boolean itemFormatNotMp3NorM4a = (dirtyFlags & 0x4000L) != 0
                && (itemFormat != null ? !itemFormat.equals("m4a") : true);
        // Outside the size mask the value is reset to null; sizeText is not updated in that
        // case.
        if ((dirtyFlags & 0x51L) != 0) {
                    if(itemSizeTextIsNull) {
                            itemSizeText = "";
                    }
        }
        else {
                    itemSizeText = null;
        }
        if ((dirtyFlags & 0x49L) != 0) {
                    // An mp3 format forces the combined flag false, so neither the m4a nor the wav
                    // result can make it count as another format.
                    if (!itemFormatNotMp3) {
                            itemFormatNotMp3NorM4a = false;
                    }
            if((dirtyFlags & 0x49L) != 0) {
                        if(itemFormatNotMp3NorM4a) {
                                // 0x400 marks a format that is neither mp3 nor m4a, which gates
                                // the wav comparison next.
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
            }
        }
        else {
                    itemFormatNotMp3NorM4a = false;
        }
        boolean itemFormatNotWav = (dirtyFlags & 0x400L) != 0
                && (itemFormat != null ? !itemFormat.equals("wav") : true);
        if ((dirtyFlags & 0x49L) != 0) {
                    // neither mp3, m4a nor wav
                    if (itemFormatNotMp3NorM4a) {
                            // Reached only when the first two checks passed; otherwise
                            // isOtherFormat stays false.
                            isOtherFormat = itemFormatNotWav;
                    }
            if((dirtyFlags & 0x49L) != 0) {
                        if(isOtherFormat) {
                                // 0x100 and 0x80 record the outcome but nothing reads them later.
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
            }
            // Worked example: "flac" passes all three checks, so isOtherFormat is true and
            // rounded_video_format_bg is used; "wav" fails the last check and gets
            // rounded_audio_format_bg; a null format passes all three and also gets the video
            // background.
            formatBackground = getDrawableFromResource(formatText, isOtherFormat ? R.drawable.rounded_video_format_bg : R.drawable.rounded_audio_format_bg);
        }
        // View writes come only after all values are computed, each under the same mask that
        // computed its value, so no view is written from a value that was skipped.
        if ((dirtyFlags & 0x61L) != 0) {
            this.progressBar.setProgress(progress);
            this.frameContainer.setVisibility(frameContainerVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // With a null item or a null lengthText the label is set to null text.
            TextViewBindingAdapter.setText(this.lengthText, itemLengthText);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            ViewBindingAdapter.setBackground(this.formatText, formatBackground);
            // The text is the raw format string, so a null format leaves the label without text
            // while still getting a background.
            TextViewBindingAdapter.setText(this.formatText, itemFormat);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.sizeText, itemSizeText);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // A changed display name alone (fieldId 27, bit 0x2) passes only this mask, so
            // nameText is the only view refreshed.
            TextViewBindingAdapter.setText(this.nameText, itemDisplayName);
        }
    }

    public static ConversionListItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument overload lets a caller pass its
        // own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ConversionListItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the conversion_list_item layout and returns its binding, cast
        // to this type.
        return (ConversionListItemBinding) DataBindingUtil
            .inflate(inflater, R.layout.conversion_list_item, root, attachToRoot, bindingComponent);
    }

    public static ConversionListItemBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this layout's tag, including a null tag, is rejected
        // with RuntimeException before a binding is built.
        if (!"layout/conversion_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConversionListItemBinding(bindingComponent, view);
    }
}
