/*
 * Gives TabLayout's selection callbacks a local name without adding methods; NavigationFragment
 * implements it.
 */
package converter.mp3.fastconverter.mainView.support;

import android.support.design.widget.TabLayout;

public interface TabSelectionListener extends TabLayout.OnTabSelectedListener {
}
