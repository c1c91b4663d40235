// Stands in for the analytics service the app reported its events to: each event becomes one
// debug log line.
package converter.mp3.fastconverter.utils;

import android.content.Context;
import android.util.Log;

/**
 * Records the user's choices on the conversion screen and in the rating dialogs
 */
public class AnalyticsLogger {

    private static final String TAG = "Analytics";

    public AnalyticsLogger(Context context) {
    }

    public void logRateDialogue(String step, String action) {
        Log.d(TAG, "rate_dialogue step=" + step + " action=" + action);
    }

    public void logSaveAs(boolean dirChanged) {
        Log.d(TAG, "save_as dir_changed=" + dirChanged);
    }

    public void logConvert(String source) {
        Log.d(TAG, "convert source=" + source);
    }

    public void logConvertOptions(String option) {
        Log.d(TAG, "convert_options option=" + option);
    }

    public void logAdvancedConvert(boolean edited) {
        Log.d(TAG, "advanced_convert edited=" + edited);
    }

    public void logPrevConvertOptions(String format) {
        Log.d(TAG, "prev_convert_options format=" + format);
    }

    public void saveState(String key, boolean open) {
        Log.d(TAG, "state " + key + "=" + open);
    }

    public void logTagEdited(String field) {
        Log.d(TAG, "tag_edited field=" + field);
    }

    public void logDirectoryChosen(boolean chosen) {
        Log.d(TAG, "directory_chosen chosen=" + chosen);
    }
}
