/*
 * Shows conversion tasks as rows of a RecyclerView and keeps the progress of running rows live.
 * setItems replaces the list through a DiffUtil pass, so only changed rows are rebound. bindItem
 * then sets each row's text by task state and, for a running task, hands a fresh progress observer
 * to the ConversionController. Each ConversionViewHolder holds at most one observer, which
 * rebinding and recycling dispose, so a reused row stops showing another task's progress. Tapping
 * a row's card passes its bound task to the ConversionOpener given through setOpenListener.
 */
package converter.mp3.fastconverter.screens.conversionlist.adapter;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.videotomp3.online.R;

import converter.mp3.fastconverter.conversion.controller.ConversionController;
import converter.mp3.fastconverter.conversion.task.ConversionTask;
import converter.mp3.fastconverter.databinding.ConversionListItemBinding;
import converter.mp3.fastconverter.screens.conversionlist.contract.ConversionOpener;

import java.util.ArrayList;
import java.util.List;

public class ConversionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty rather than null, so the first setItems call diffs against zero rows and
     * reports every new row as an insertion. getItems returns this same list reference.
     */
    private List<ConversionTask> items = new ArrayList<>();
    /**
     * Serializes setItems calls with each other; getItems, getItemCount and binding read items
     * without taking it.
     */
    private final Object lock = new Object();
    private ConversionController progressTracker;
    private ConversionOpener openListener;

    public ConversionListAdapter(ConversionController progressTracker) {
        this.progressTracker = progressTracker;
    }

    public void setOpenListener(ConversionOpener openListener) {
        this.openListener = openListener;
    }

    public List<ConversionTask> getItems() {
        return items;
    }

    public void setItems(final List<ConversionTask> newItems) {
        synchronized (lock) {
            if (this.items == null) {
                this.items = newItems;
                notifyItemRangeInserted(0, this.items.size());
            } else {
                // The diff compares the held list with newItems, so it must run before the field
                // is replaced below.
                android.support.v7.util.DiffUtil.DiffResult diffResult = android.support.v7.util.DiffUtil.calculateDiff(new android.support.v7.util.DiffUtil.Callback() {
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

                        // Rows match by task id, so a task whose other fields change keeps its
                        // row. Two nulls match; a null and a task do not.
                        return items.get(oldItemPosition) != null && newItems.get(newItemPosition) != null
                                ? items.get(oldItemPosition).getId() == newItems.get(newItemPosition).getId()
                                : items.get(oldItemPosition) == newItems.get(newItemPosition);
                    }

                    @Override
                    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                        ConversionTask newValue = newItems.get(newItemPosition);
                        ConversionTask oldValue = items.get(oldItemPosition);

                        // Decides whether a matched row is rebound: equal tasks keep their row
                        // untouched.
                        return newValue != null && oldValue != null
                                ? oldValue.equals(newValue)
                                : newValue == oldValue;
                    }
                });
                // Swapped after the diff and before dispatch, so the rebinds that
                // dispatchUpdatesTo triggers read positions from the new list.
                this.items = newItems;
                diffResult.dispatchUpdatesTo(this);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses type 0, the one type onCreateViewHolder builds; it returns null for any
        // other type.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0: {
                ConversionListItemBinding binding = ConversionListItemBinding.inflate(layoutInflater, parent, false);
                return new ConversionViewHolder(binding.getRoot());
            }
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Holders of any other class are left untouched.
        if (holder == null || !(holder instanceof ConversionViewHolder)) {
            return;
        }

        bindItem((ConversionViewHolder) holder, position);
    }

    private void bindItem(ConversionViewHolder holder, int position) {

        ConversionTask model = items.get(position);
        holder.binding.setItem(model);

        // 1: failed, 2: waiting, 3: converting (progress is streamed into the row)
        int itemState = model.getState();
        switch (itemState) {
            // STATE_SUCCESS leaves the status text as the binding set it.
            case ConversionTask.STATE_SUCCESS:
                break;
            case ConversionTask.STATE_ERROR:
                holder.binding.statusText.setText(R.string.Error);
                break;
            case ConversionTask.STATE_PENDING:
                holder.binding.statusText.setText(R.string.waiting);
                break;
            case ConversionTask.STATE_RUNNING:
                // subscribeProgress disposes the row's previous observer first, so a rebound
                // holder stops receiving the old task's values. The controller then pushes
                // progress into the new observer.
                progressTracker.updateProgress(model, holder.subscribeProgress());
                break;
        }
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder != null && holder instanceof ConversionViewHolder) {
            // Disposing the observer before clearing the item keeps later progress values from
            // reaching a row that no longer shows their task.
            unbindItem((ConversionViewHolder) holder);
        }
        super.onViewRecycled(holder);
    }


    private void unbindItem(ConversionViewHolder viewHolder) {
        viewHolder.unsubscribeProgress();
        viewHolder.binding.setItem(null);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    class ConversionViewHolder extends RecyclerView.ViewHolder {

        ConversionListItemBinding binding;
        io.reactivex.observers.DisposableObserver<Integer> progressSubscription;

        ConversionViewHolder(View itemView) {
            super(itemView);
            // Binds to the root that onCreateViewHolder already inflated, rather than inflating
            // again.
            binding = DataBindingUtil.bind(itemView);
            binding.cardView.setOnClickListener(v -> {
                Context context = binding.getRoot().getContext();
                // Reads the item bound at tap time, which unbindItem sets to null on recycle.
                // setOpenListener must have been called before any tap.
                ConversionTask item = binding.getItem();
                openListener.openConversion(context, item);
            });
        }

        io.reactivex.observers.DisposableObserver<Integer> subscribeProgress() {

            if (progressSubscription != null) {
                progressSubscription.dispose();
            }
            createProgressObserver();
            return progressSubscription;
        }


        void unsubscribeProgress() {
            // An already disposed observer is skipped, so repeated calls do nothing more.
            if ((progressSubscription != null) && !progressSubscription.isDisposed()) {
                progressSubscription.dispose();
            }
        }

        private void createProgressObserver() {

            progressSubscription = new io.reactivex.observers.DisposableObserver() {
                @Override
                public void onNext(Object o) {
                    // The observer is raw, so each emission is cast to Integer here; any other
                    // type throws ClassCastException.
                    showProgress((Integer) o);
                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onComplete() {

                }

                public void showProgress(Integer value) {

                    // A value of 42 sets the bar to 42 and the text to 42%.
                    binding.progressBar.setProgress(value);
                    binding.statusText.setText(String.valueOf(value).concat("%"));
                }
            };
        }

    }


}
