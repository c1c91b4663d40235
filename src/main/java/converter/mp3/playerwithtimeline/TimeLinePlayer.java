/*
 * Composite view that inflates a range seek bar over a frame timeline and keeps the selected
 * start, end and their difference. Seek bar thumb events update these fields and are passed to one
 * optional RangeChangeListener, with the thumb index turned into a start-or-end flag. loadVideo
 * gives the path to the timeline first, then resets the range, which hands the same duration to
 * the seek bar scale and the timeline.
 */
package converter.mp3.playerwithtimeline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.videotomp3.online.R;

import converter.mp3.playerwithtimeline.listener.RangeChangeListener;
import converter.mp3.playerwithtimeline.listener.ThumbEventListener;
import converter.mp3.playerwithtimeline.view.RangeSeekBarView;
import converter.mp3.playerwithtimeline.view.TimeLineView;

/**
 * View that combines a range selector with a video timeline
 */
public class TimeLinePlayer extends FrameLayout {
    private static final String TAG = "TimeLinePlayer";

    private TimeLineView timeLineView;
    private RangeSeekBarView rangeSeekBar;

    private long maxDuration;
    private RangeChangeListener rangeChangeListener;
    /**
     * Equals endPosition minus startPosition after every update by resetRange or onValueChanged.
     */
    private int rangeDuration = 0;

    private int startPosition = 0;
    private int endPosition = 0;

    public TimeLinePlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TimeLinePlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_time_line, this, true);
        rangeSeekBar = findViewById(R.id.timeLineBar);
        timeLineView = findViewById(R.id.timeLineView);
        // Must follow the lookups, since the margin comes from the seek bar's thumb width.
        updateTimeLineMargins();
        setupRangeSeekBar();
    }

    public int getRangeDuration() {
        return rangeDuration;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public int getEndPosition() {
        return endPosition;
    }

    private void setupRangeSeekBar() {
        rangeSeekBar.addListener(new ThumbEventListener() {
            @Override
            public void onInit(RangeSeekBarView rangeSeekBarView, int index, float value) {

            }

            @Override
            public void onValueChanged(RangeSeekBarView rangeSeekBarView, int index, float value) {
                // Index 0 sets the start and 1 the end; values are truncated, so 12.9 becomes 12.
                switch (index){
                    case 0:
                        startPosition = (int)value;
                        break;
                    case 1:
                        endPosition = (int)value;
                        break;
                }

                // Example: start 5 and end 30 give 25.
                rangeDuration = endPosition - startPosition;

                if (rangeChangeListener != null) {
                    rangeChangeListener.onRangeChanged(startPosition, endPosition, index == 0);
                }
            }

            @Override
            public void onDragStart(RangeSeekBarView rangeSeekBarView, int index, float value) {
                if (rangeChangeListener != null) {
                    rangeChangeListener.onDragStart(index == 0);
                }
            }

            @Override
            public void onDragEnd(RangeSeekBarView rangeSeekBarView, int index, float value) {
                if (rangeChangeListener != null) {
                    rangeChangeListener.onDragEnd(index == 0);
                }
            }
        });
    }

    public void setRangeSeekBarListener(RangeChangeListener rangeChangeListener) {
        this.rangeChangeListener = rangeChangeListener;
    }

    private void updateTimeLineMargins() {
        // Half a thumb width on each side lines the timeline up with the thumb centres, which the
        // seek bar keeps half a thumb in from its edges; the cast requires a RelativeLayout
        // parent.
        int padding = rangeSeekBar.getThumbs().get(0).getWidth() / 2;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)timeLineView.getLayoutParams();
        layoutParams.setMargins(padding, 0, padding, 0);
        timeLineView.setLayoutParams(layoutParams);
    }

    public void setMaxDuration(int maxDuration){
        // Stores seconds as milliseconds, e.g. 90 becomes 90000.
        this.maxDuration = maxDuration * 1000;
    }

    public void setVideoPath(String path){
        timeLineView.setVideo(path);
    }

    public void loadVideo(String path, int maxDurationSec){
        setVideoPath(path);
        // Order matters: resetRange makes the timeline rebuild its frames, which reads the video
        // path.
        resetRange(maxDurationSec);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Selects the whole span; a 120 second clip gives start 0, end 120, and 120 as both seek bar
     * scale and timeline duration.
     */
    private void resetRange(int duration){
        startPosition = 0;
        endPosition = duration;
        rangeDuration = duration;
        rangeSeekBar.setScaleRangeMax(duration);
        timeLineView.setDuration(duration);
    }
}
