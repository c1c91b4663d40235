package converter.mp3.playerwithtimeline;

import com.videotomp3.online.R;

/**
 * Resource ids the timeline views use, taken from the app's R so the views need no R import of
 * their own.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class Layout {
        /** RelativeLayout root holding timeLineView and timeLineBar. */
        public static final int view_time_line = R.layout.view_time_line;
    }

    public static final class Id {
        public static final int timeLineBar = R.id.timeLineBar;
        public static final int timeLineView = R.id.timeLineView;
    }

    public static final class Dimen {
        /** Height of the frame strip and side of each frame tile. */
        public static final int frames_video_height = R.dimen.frames_video_height;
    }

    public static final class Color {
        public static final int timeline_bg = R.color.timeline_bg;
        public static final int shadow_color = R.color.shadow_color;
        public static final int line_color = R.color.line_color;
    }

    public static final class Drawable {
        /** Thumb handle; a PNG, because BitmapFactory cannot decode vector or shape drawables. */
        public static final int ic_thumb_handle = R.drawable.ic_thumb_handle;
    }
}
