/*
 * Keeps the Context passed to its constructor. From that Context it serves the Context itself and
 * a SharedPreferences file in private mode to the factories that feed the dependency graph.
 */
package converter.mp3.fastconverter.injection;

import android.content.Context;
import android.content.SharedPreferences;

public class AppContextModule {

    private Context context;

    public AppContextModule(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    SharedPreferences getPreferences() {
        return context.getSharedPreferences("converter.mp3.fastconverter.preference.fastconverter", Context.MODE_PRIVATE);
    }
}
