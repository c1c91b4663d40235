/*
 * Drives an ItemTouchHelper for the conversion list. Rows of ConversionViewHolder type can be
 * swiped either way, and a finished swipe is reported to ConversionItemActions.onItemClicked with
 * the row's position. Moves are forwarded as onItemMoved and accepted.
 */
package converter.mp3.fastconverter.screens.conversionlist.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class ConversionSwipeCallback extends ItemTouchHelper.Callback {

    private final ConversionItemActions actions;

    public ConversionSwipeCallback(ConversionItemActions actions) {

        this.actions = actions;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        boolean isContent = (viewHolder instanceof ConversionListAdapter.ConversionViewHolder);
        // item rows can be swiped towards start and end
        int swipeDir = isContent ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
        // No drag directions are granted; other holder types get no swipe either.
        return makeMovementFlags(0, swipeDir);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        actions.onItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
        // Returning true tells the helper that the move was applied.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The swipe direction is not passed on, so both directions trigger the same action.
        actions.onItemClicked(viewHolder.itemView.getContext(), viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }


    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }
}
