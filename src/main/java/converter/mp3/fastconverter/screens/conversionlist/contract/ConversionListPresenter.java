package converter.mp3.fastconverter.screens.conversionlist.contract;

import android.support.v7.widget.RecyclerView;

/**
 * Owns the adapter and tracks checked rows and removal prompts by position.
 */
public interface ConversionListPresenter extends ConversionOpener {

    RecyclerView.Adapter getAdapter();

    void showRemoveDialog(int position);

    void setItemChecked(int position, boolean isChecked);

    boolean isItemChecked(int position);
}
