package converter.mp3.playerwithtimeline.listener;

/**
 * Listener which get range change events
 */
public interface RangeChangeListener {

    /**
     * Called when drag op started
     * @param isStart whether the start thumb is dragged
     */
    void onDragStart(boolean isStart);

    /**
     * Called when a value changed
     * @param leftPivotValue left thumb value
     * @param rightPivotValue right thumb value
     * @param isStart is a start thumb value changed
     */
    void onRangeChanged(int leftPivotValue, int rightPivotValue, boolean isStart);

    /**
     * Called when drag op ended
     * @param isStart whether the start thumb was dragged
     */
    void onDragEnd(boolean isStart);
}
