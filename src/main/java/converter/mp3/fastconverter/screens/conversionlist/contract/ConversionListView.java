/*
 * What the list presenter may ask of its screen; as a LifecycleOwner, the screen also exposes its
 * lifecycle.
 */
package converter.mp3.fastconverter.screens.conversionlist.contract;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v7.widget.RecyclerView;

public interface ConversionListView extends LifecycleOwner {

    void setAdapter(RecyclerView.Adapter adapter);

    void showRateUsDialog();

    void scrollToTop();
}
