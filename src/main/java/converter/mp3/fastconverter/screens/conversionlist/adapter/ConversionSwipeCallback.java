package converter.mp3.fastconverter.screens.conversionlist.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Turns row swipes and moves into ConversionItemActions calls.
 */
public class ConversionSwipeCallback extends android.support.v7.widget.a.a_2.a_3 {

    private final ConversionItemActions actions;

    public ConversionSwipeCallback(ConversionItemActions actions) {

        this.actions = actions;
    }

    @Override
    public int a(RecyclerView recyclerView, RecyclerView.w viewHolder) {

        // Only task rows get swipe directions; any other holder gets 0.
        boolean isContent = (viewHolder instanceof ConversionListAdapter.ConversionViewHolder);
        // item rows can be swiped towards start and end
        int swipeDir = isContent ? 48 : 0;
        return b(0, swipeDir);
    }

    @Override
    public boolean b(RecyclerView recyclerView, RecyclerView.w from, RecyclerView.w to) {
        actions.onItemMoved(from.e(), to.e());
        return true;
    }

    @Override
    public void a(RecyclerView.w viewHolder, int direction) {
        // Forwards to onItemClicked with the row's position; direction is ignored.
        actions.onItemClicked(viewHolder.a.getContext(), viewHolder.e());
    }

    @Override
    public boolean a() {
        return true;
    }


    @Override
    public boolean b() {
        return true;
    }
}
