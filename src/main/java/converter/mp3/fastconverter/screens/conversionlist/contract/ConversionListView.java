package converter.mp3.fastconverter.screens.conversionlist.contract;

import android.arch.lifecycle.h;
import android.support.v7.widget.RecyclerView;

/**
 * What the list presenter may ask of its screen.
 */
public interface ConversionListView extends h {

    void setAdapter(RecyclerView.a_2 adapter);

    void showRateUsDialog();

    void scrollToTop();
}
