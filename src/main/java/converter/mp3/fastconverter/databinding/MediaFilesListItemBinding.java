/*
 * Fills one list row from a ConversionTask: title, duration, format and size texts, plus a format
 * background picked from the format string. The task is observed under local field id 0, and each
 * of its four watched properties has its own dirty bit, so a property change rewrites only the
 * matching text view. The format text and its background share one bit and are always written
 * together. Setters and change callbacks only set bits and request a rebind; the views change when
 * executeBindings() runs.
 */
package converter.mp3.fastconverter.databinding;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.videotomp3.online.R;

import converter.mp3.fastconverter.conversion.task.ConversionTask;

public class MediaFilesListItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    public final CardView cardView;

    public final ImageView thumbnailView;

    public final TextView titleView;

    public final TextView formatView;

    public final TextView sizeView;

    public final TextView durationView;

    /**
     * Observed under local field id 0; when null, every text is set to null and the format view
     * gets the video background.
     */
    private ConversionTask mediaFile;
    private long mDirtyFlags = -1;

    static {
        // Only the thumbnail is found by id; the card and the four texts fill slots 0 to 4 through
        // their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_thumbnail, 5);
    }

    public MediaFilesListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed input, the task, at local field id 0.
        super(bindingComponent, root, 1);
        // 6 slots: card 0, the texts 1 to 4, and the thumbnail mapped to 5. The thumbnail is only
        // referenced, never updated in executeBindings().
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.thumbnailView = (ImageView) bindings[5];
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.formatView = (TextView) bindings[3];
        this.formatView.setTag(null);
        this.sizeView = (TextView) bindings[4];
        this.sizeView.setTag(null);
        this.durationView = (TextView) bindings[2];
        this.durationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x20 is in every mask tested in executeBindings(), so this refreshes the whole row.
     */
    public void invalidateAll() {
        synchronized(this) {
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
        // The BR ids are the ones the setters notify (no BR class is generated).
        switch(variableId) {
            case 18 : // mediaFile
                setMediaFile((ConversionTask) variable);
                return true;
        }
        return false;
    }

    /**
     * Sets bit 0x1, which lies in all four field masks, so a new task refreshes the whole row.
     */
    public void setMediaFile(ConversionTask mediaFile) {
        // Moves the change listener from the previous task to this one; null only drops the old
        // registration.
        updateRegistration(0, mediaFile);
        this.mediaFile = mediaFile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public ConversionTask getMediaFile() {
        return mediaFile;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMediaFile((ConversionTask) object, fieldId);
        }
        return false;
    }
    /**
     * Maps watched property ids to bits: 5 to 0x2 (title), 27 to 0x4 (duration), 14 to 0x8 (format
     * and background), 24 to 0x10 (size). Id 0 (all properties) sets 0x1, which matches every row
     * mask, and other ids return false.
     */
    private boolean onChangeMediaFile(ConversionTask MediaFile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 14) {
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
        return false;
    }

    /**
     * Example: property 14 changes to "m4a". The flags are 0x8, which matches only 0x29, so the
     * format is re-read; not-mp3 is true and sets 0x80, not-m4a is false, the background is the
     * audio one, and only formatView is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConversionTask mediaFile = this.mediaFile;
        java.lang.String mediaFileTitle = null;
        Drawable formatViewBackground = null;
        java.lang.String mediaFileFormat = null;
        java.lang.String mediaFileSize = null;
        java.lang.String mediaFileDuration = null;
        boolean mediaFileFormatNotMp3 = false;
        boolean mediaFileFormatNotM4a = false;
        boolean videoFormat = false;

        // 0x3f matches any of the six input bits.
        if ((dirtyFlags & 0x3fL) != 0) {

            if((dirtyFlags & 0x29L) != 0) {
                if (mediaFile != null) {
                    mediaFileFormat = mediaFile.getInputFormat();
                }
                    // equals() is case-sensitive, so "MP3" counts as not mp3 and, failing the m4a
                    // check too, gets the video background; a null format counts as neither.
                    mediaFileFormatNotMp3 = (mediaFileFormat != null) ? !mediaFileFormat.equals("mp3") : true;
            if((dirtyFlags & 0x29L) != 0) {
                if(mediaFileFormatNotMp3) {
                        // 0x80 selects the m4a check below; for "mp3" that check is skipped and
                        // mediaFileFormatNotM4a keeps its false default, which does not matter
                        // because videoFormat needs not-mp3 as well.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            }
            if((dirtyFlags & 0x25L) != 0) {
                if (mediaFile != null) {
                    mediaFileDuration = mediaFile.getLengthText();
                }
            }
            if((dirtyFlags & 0x23L) != 0) {
                if (mediaFile != null) {
                    mediaFileTitle = mediaFile.getDisplayName();
                }
            }
            if((dirtyFlags & 0x31L) != 0) {
                if (mediaFile != null) {
                    mediaFileSize = mediaFile.getSizeText();
                }
            }
        }
        // Runs only when this pass set 0x80, that is, when the format is not mp3.
        if ((dirtyFlags & 0x80L) != 0) {
                mediaFileFormatNotM4a = (mediaFileFormat != null) ? !mediaFileFormat.equals("m4a") : true;
        }
        if((dirtyFlags & 0x29L) != 0) {

                // any format other than mp3 and m4a gets the video background
                videoFormat = (mediaFileFormatNotMp3) ? mediaFileFormatNotM4a : false;
            if((dirtyFlags & 0x29L) != 0) {
                if(videoFormat) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // Both drawables are loaded through formatView's resources.
                formatViewBackground = (videoFormat) ? getDrawableFromResource(formatView, R.drawable.rounded_video_format_bg) : getDrawableFromResource(formatView, R.drawable.rounded_audio_format_bg);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, mediaFileTitle);
        }
        // Background and text are written together under the format mask.
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.formatView, formatViewBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.formatView, mediaFileFormat);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeView, mediaFileSize);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, mediaFileDuration);
        }
    }

    /**
     * Uses the default binding component held by DataBindingUtil.
     */
    public static MediaFilesListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the row layout through DataBindingUtil, which builds the binding; attachToRoot
     * decides whether the row is added to root.
     */
    public static MediaFilesListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (MediaFilesListItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.mediafiles_list_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Throws RuntimeException for any view whose tag is not this layout's marker, a null tag
     * included.
     */
    public static MediaFilesListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/mediafiles_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MediaFilesListItemBinding(bindingComponent, view);
    }
}
