/*
 * Shows a list of ConversionTask items in a RecyclerView, binding each row to one task through
 * data binding and loading its thumbnail with Glide from the task's input path. Items arrive
 * either one at a time through addItem or as a whole list through setItems, which diffs the old
 * list against the new one and dispatches only the changes. sortItems reorders the current list in
 * place and redraws every row. The RecyclerView overrides delegate to the public inflate, populate
 * and recycle methods, and each view holder forwards card clicks to the listener given to the
 * constructor.
 */
package converter.mp3.fastconverter.screens.mediafileslist.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import converter.mp3.fastconverter.conversion.task.ConversionTask;
import converter.mp3.fastconverter.databinding.MediaFilesListItemBinding;
import converter.mp3.fastconverter.screens.mediafileslist.interfaces.MediaFileClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Adapter for the media files list recyclerview.
 */

public class MediaFilesAdapter extends RecyclerView.Adapter<MediaFilesAdapter.MediaFileViewHolder> {

    private static final String TAG = "MediaFilesAdapter";
    /**
     * Starts empty; after setItems this field holds the caller's list itself, which addItem and
     * sortItems then change in place.
     */
    private List<ConversionTask> items = new ArrayList<>();
    /**
     * Taken only by setItems, so only whole-list replacements are serialized against each other.
     */
    private final Object lock = new Object();
    private MediaFileClickListener listener;

    public MediaFilesAdapter(MediaFileClickListener listener) {
        super();
        this.listener = listener;
    }

    public MediaFileViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself; the holder binds
        // to the inflated root again to get its binding.
        return new MediaFileViewHolder(MediaFilesListItemBinding.inflate(inflater, parent, false).getRoot());
    }

    /**
     * Binds views to the passed viewholder at the specified position.
     *
     * @param holder   the viewholder to populate.
     * @param position the position of the view holder in the list.
     */
    public void populateViewHolder(MediaFileViewHolder holder, int position) {
        // Positions at or past the current size leave the holder unchanged.
        if (position < getItemCount()) {
            holder.binding.setMediaFile(items.get(position));
            // The path is read back from the binding just set, so the thumbnail always matches the
            // task shown in this row.
            Glide.with(holder.binding.getRoot().getContext()).load(holder.binding.getMediaFile().getInputPath()).into(holder.binding.thumbnailView);
        }
    }

    /**
     * Performs necessary cleanup before a viewholder is re-used.
     *
     * @param holder the viewholder to clean up.
     */
    public void recycleViewHolder(MediaFileViewHolder holder) {
        // Clearing both the bound task and the pending Glide request keeps a reused row from
        // showing the previous file's data or a late-arriving old thumbnail.
        if (holder != null) {
            holder.binding.setMediaFile(null);
            try {
                // Glide.with throws IllegalArgumentException in some states, such as for a
                // destroyed activity; that case is only logged, so recycling still reaches the
                // super call.
                Glide.with(holder.binding.getRoot()).clear(holder.binding.thumbnailView);
            } catch (IllegalArgumentException ex) {
                Log.d(TAG, "onViewRecycled: glide error");
            }
        }
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Used to set adapter items
     *
     * @param newItems a {@link ConversionTask} list of items.
     */
    public void setItems(List<ConversionTask> newItems) {
        synchronized (lock) {
            if (items == null) {
                items = newItems;
                notifyItemRangeInserted(0, items.size());
            } else {
                // Rows count as the same file when input paths are equal, and are rebound only
                // when equals reports a change; for example old [a.mp4, b.mp4] and new [b.mp4,
                // c.mp4] yield one removal and one insertion, with b kept.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {

                    @Override
                    public int getOldListSize() {
                        return items.size();
                    }

                    @Override
                    public int getNewListSize() {
                        return newItems.size();
                    }

                    @Override
                    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                        return items.get(oldItemPosition).getInputPath().equals(newItems.get(newItemPosition).getInputPath());
                    }

                    @Override
                    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                        ConversionTask newItem = newItems.get(newItemPosition);
                        ConversionTask oldItem = items.get(oldItemPosition);
                        return oldItem.equals(newItem);
                    }
                });

                // The swap must come after calculateDiff, whose callback reads the old list, and
                // before dispatchUpdatesTo, so the counts and rebinds that follow see the new
                // list.
                items = newItems;
                diffResult.dispatchUpdatesTo(this);
            }
        }
    }

    /**
     * Sorts this adapter's items using a {@link SortComparator} instance.
     *
     * @param sortOrder sort order to use, 0 = sort by name, 1 = sort by decreasing bitrate.
     */
    public void sortItems(int sortOrder) {
        // A new comparator is built per call; 0 sorts by name and any other value by bitrate.
        Collections.sort(items, new SortComparator(sortOrder));
        notifyDataSetChanged();
    }

    /**
     * Adds a new item to the adapter.
     *
     * @param task the item to append.
     */
    public void addItem(ConversionTask task) {
        items.add(task);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Compares media items for sorting
     */
    private class SortComparator implements Comparator<ConversionTask> {

        private boolean ascending = false;

        SortComparator(int sortOrder) {
            // Only 0 selects name order; 1 and any other value fall through to bitrate.
            ascending = sortOrder == 0;
        }

        @Override
        public int compare(ConversionTask lhs, ConversionTask rhs) {
            if (ascending) {
                // Lowercasing both names makes the order case-insensitive, so "apple" sorts before
                // "Banana".
                return lhs.getDisplayName().toLowerCase().compareTo(rhs.getDisplayName().toLowerCase());
            } else {
                // Subtracting lhs from rhs puts higher bitrates first: for 320 and 128 the result
                // is 128 - 320 = -192, so the 320 task comes first.
                return rhs.getBitrate() - lhs.getBitrate();
            }
        }

        @Override
        public boolean equals(Object obj) {
            return false;
        }
    }

    @Override
    public MediaFilesAdapter.MediaFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(MediaFilesAdapter.MediaFileViewHolder holder) {
        recycleViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(MediaFilesAdapter.MediaFileViewHolder holder, int position) {
        populateViewHolder(holder, position);
    }

    class MediaFileViewHolder extends RecyclerView.ViewHolder {

        MediaFilesListItemBinding binding;

        MediaFileViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The task is read from the binding at click time, so the click follows whatever task
            // the row was last bound to.
            binding.cardView.setOnClickListener(view -> {
                listener.onMediaFileClicked(binding.getMediaFile());
            });
        }
    }
}
