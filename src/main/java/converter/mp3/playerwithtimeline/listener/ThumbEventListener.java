/*
 * Events a RangeSeekBarView sends about one thumb, each with the view, the thumb's index and its
 * value: after first layout, on a value change, and when a drag starts and ends.
 */
package converter.mp3.playerwithtimeline.listener;

import converter.mp3.playerwithtimeline.view.RangeSeekBarView;

/**
 * Listener for Thumb and {@link RangeSeekBarView} events
 */
public interface ThumbEventListener {

    void onInit(RangeSeekBarView rangeSeekBarView, int index, float value);

    void onValueChanged(RangeSeekBarView rangeSeekBarView, int index, float value);

    void onDragStart(RangeSeekBarView rangeSeekBarView, int index, float value);

    void onDragEnd(RangeSeekBarView rangeSeekBarView, int index, float value);
}
