package converter.mp3.fastconverter.screens.conversionlist.contract;

import android.support.v7.widget.RecyclerView;

/**
 * Owns the adapter and checks, removes or restores rows by position.
 */
public interface ConversionListPresenter extends ConversionOpener {

    RecyclerView.Adapter getAdapter();

    void restoreItem(int position);

    void removeItem(int position, boolean keepFile);

    boolean isConverted(int position);
}
