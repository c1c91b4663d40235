/*
 * Base for tab pages. It keeps an active flag that NavigationFragment sets and clears from tab
 * selection, and it requires a refresh method, which is called when a page's tab is reselected.
 */
package converter.mp3.fastconverter.mainView.support;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {

    private boolean active;

    public boolean isActive() {
        return active;
    }

    public void activate() {
        active = true;
    }

    public void deactivate() {
        active = false;
    }

    public abstract void refresh();
}
