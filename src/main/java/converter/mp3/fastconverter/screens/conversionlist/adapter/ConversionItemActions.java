/*
 * Callbacks through which the list's touch helper reports a row drag or swipe by adapter position.
 */
package converter.mp3.fastconverter.screens.conversionlist.adapter;

import android.content.Context;

public interface ConversionItemActions {

    void onItemMoved(int from, int to);

    void onItemClicked(Context context, int position);
}
