// Stand-in for the Brightcove Player SDK's support-library player fragment (not on Maven Central); only the members the app uses.
package com.brightcove.player.appcompat;

import android.support.v4.app.Fragment;

import com.brightcove.player.view.BaseVideoView;

/**
 * Base fragment of a screen that shows a video view; the subclass assigns baseVideoView. The
 * VideoView inside stops by itself when its surface goes away.
 */
public class BrightcovePlayerFragment extends Fragment {

    protected BaseVideoView baseVideoView;
}
