// Stand-in for aakira's expandable-layout ExpandableRelativeLayout (jitpack/jcenter only, not on Maven Central); only the members the app uses.
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout section that expands and collapses without animation. It starts expanded; a
 * collapsed section is GONE, so it takes no space and its content is not shown.
 */
public class ExpandableRelativeLayout extends RelativeLayout {

    private boolean expanded = true;

    public ExpandableRelativeLayout(Context context) {
        super(context);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Expands when collapsed, else collapses.
     */
    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        expanded = true;
        setVisibility(VISIBLE);
    }

    public void collapse() {
        expanded = false;
        setVisibility(GONE);
    }
}
