/*
 * Opens one conversion's details; the adapter calls it when a row's card is tapped.
 */
package converter.mp3.fastconverter.screens.conversionlist.contract;

import android.content.Context;

import converter.mp3.fastconverter.conversion.task.ConversionTask;

public interface ConversionOpener {

    void openConversion(Context context, ConversionTask item);
}
