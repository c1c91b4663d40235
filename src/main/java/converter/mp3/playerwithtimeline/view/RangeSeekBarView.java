/*
 * Dual thumb range selector: it shades the strip outside the selected span and draws thumb bitmaps
 * below that strip. A drag moves the thumb hit on ACTION_DOWN between leftLimit and rightLimit;
 * each move goes through setThumbPosition, which turns pixels into a value on the 0 to maxScale
 * scale and notifies listeners. Thumb indices, not list positions, mark start (0) and end (1), and
 * ensureOrder swaps them when thumbs cross. On ACTION_UP enforceMinRange separates thumbs that are
 * too close before the drag end is reported.
 */
package converter.mp3.playerwithtimeline.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.videotomp3.online.R;
import converter.mp3.playerwithtimeline.listener.ThumbEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom dual range selector for start and end time.
 * It uses two images as pivots and updates their position on move event
 */
public class RangeSeekBarView extends View {
    private static final String TAG = "RangeSeekBarView";

    private int measuredWidth;
    private float thumbWidth;
    private float contentHeight;
    private int frameHeight;

    /**
     * Centre positions a thumb may reach, half a thumb in from each edge and recomputed on each
     * measure; width 1000 and thumb 40 give 20 and 980.
     */
    private float leftLimit;
    private float rightLimit;
    /**
     * Equal to rightLimit; pushThumb keeps the thumbs no further apart than this.
     */
    private float maxThumbGap;

    /**
     * Scale value that rightLimit maps to; 100 until setScaleRangeMax is called.
     */
    private float maxScale = 100f;

    /**
     * List position, not Thumb index, of the dragged thumb; -1 after an ACTION_DOWN that hit no
     * thumb.
     */
    private int selectedThumb = 0;

    /**
     * Cleared after the first measure, so later measures leave the thumbs where the user put them.
     */
    private boolean needsLayout = true;
    private List<Thumb> thumbs;
    private List<ThumbEventListener> listeners;

    private final Paint shadowPaint = new Paint();
    private final Paint linePaint = new Paint();

    public RangeSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        thumbs = Thumb.createThumbs(getResources());
        thumbWidth = Thumb.thumbWidthOf(thumbs);
        contentHeight = Thumb.contentHeightOf(thumbs);
        frameHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.frames_video_height);
        setFocusable(true);
        setFocusableInTouchMode(true);

        int shadowColor = ContextCompat.getColor(getContext(), R.color.shadow_color);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(shadowColor);
        shadowPaint.setAlpha(177);

        int lineColor = ContextCompat.getColor(getContext(), R.color.line_color);
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        linePaint.setAlpha(200);
    }

    /**
     * Make sure that player seek time increased to
     * correct time according to the width of the dual range selector
     * @param value Time in milliseconds
     */
    public void setScaleRangeMax(long value) {
        maxScale = value;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int minw = getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth();
        // The stored width feeds getMinRange and so every pixel-to-value conversion.
        int w = resolveSizeAndState(minw, widthMeasureSpec, 1);
        measuredWidth = w;

        // Tall enough for the frame strip plus the thumb bitmaps drawn under it.
        int minh = getPaddingBottom() + getPaddingTop() + (int) contentHeight + frameHeight;
        int h = resolveSizeAndState(minh, heightMeasureSpec, 1);
        setMeasuredDimension(w, h);

        leftLimit = thumbWidth / 2;
        rightLimit = w - (thumbWidth / 2);
        maxThumbGap = rightLimit;

        if (needsLayout) {
            for (int index = 0; index < thumbs.size(); index++) {
                Thumb thumb = thumbs.get(index);
                // Start thumb gets 0 at leftLimit and end thumb gets maxScale at rightLimit, using
                // the scale set before this first measure.
                thumb.setValue(maxScale * index);
                thumb.setPosition(index == 0 ? thumbWidth / 2 : rightLimit);
            }
            // selectedThumb is still 0 here, so listeners get the start thumb's initial value.
            notifyInit(this, selectedThumb, getThumbValue(selectedThumb));
            needsLayout = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Shadow first, so the thumbs are painted over it.
        drawShadow(canvas);
        drawThumbs(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                selectedThumb = getThumbIndexAt(x);

                // Returning false on ACTION_DOWN stops the rest of the gesture from reaching this
                // view.
                if (selectedThumb == -1) {
                    return false;
                }

                Thumb currentThumb = thumbs.get(selectedThumb);
                // Kept so each move applies only the distance since the previous event.
                currentThumb.setTouchX(x);
                notifyDragStart(this, currentThumb.getIndex(), currentThumb.getValue());

                return true;
            case MotionEvent.ACTION_MOVE:
                // Stops a scrolling parent from taking over the gesture mid-drag.
                getParent().requestDisallowInterceptTouchEvent(true);

                currentThumb = thumbs.get(selectedThumb);
                Thumb anotherThumb = thumbs.get(selectedThumb == 0 ? 1 : 0);

                // Example: thumb at 200, last touch 205 and finger at 215 give 210.
                float candidateX = currentThumb.getPosition() + (x - currentThumb.getTouchX());

                if (currentThumb.getIndex() == 0) {
                    // At the limit the thumb is pinned and touchX is left as it was, so the next
                    // delta is still measured from the old touch point.
                    if (candidateX <= leftLimit) {
                        currentThumb.setPosition(leftLimit);
                    } else {
                        pushThumb(currentThumb, anotherThumb, x - currentThumb.getTouchX(), true);
                        currentThumb.setPosition(currentThumb.getPosition() + (x - currentThumb.getTouchX()));
                        currentThumb.setTouchX(x);
                    }
                    // Run after either branch so index 0 stays on the leftmost thumb if this move
                    // crossed the other.
                    ensureOrder(currentThumb, anotherThumb);
                } else {
                    if (candidateX >= rightLimit) {
                        currentThumb.setPosition(rightLimit);
                    } else {
                        pushThumb(anotherThumb, currentThumb, x - currentThumb.getTouchX(), false);
                        currentThumb.setPosition(currentThumb.getPosition() + (x - currentThumb.getTouchX()));
                        currentThumb.setTouchX(x);
                    }
                    ensureOrder(anotherThumb, currentThumb);
                }

                // Recomputes the value from the pixel position and notifies listeners.
                setThumbPosition(selectedThumb, currentThumb.getPosition());

                invalidate();

                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                if (selectedThumb == -1) break;

                currentThumb = thumbs.get(selectedThumb);
                anotherThumb = thumbs.get(selectedThumb == 0 ? 1 : 0);

                // Minimum spacing is checked only when the finger lifts, so thumbs may come closer
                // during the drag.
                enforceMinRange(selectedThumb, currentThumb, anotherThumb);

                notifyDragEnd(this, currentThumb.getIndex(), currentThumb.getValue());

                return true;
        }

        return false;
    }

    /**
     * Make sure min time range is between values
     *
     * @param selectedThumb  index to select
     * @param currentThumb active thumb
     * @param anotherThumb the other thumb
     */
    private void enforceMinRange(int selectedThumb, Thumb currentThumb, Thumb anotherThumb) {
        // Spacing is compared in pixels; with a minimum of 8 px, thumbs at 100 and 105 must be
        // moved apart.
        if (Math.abs(currentThumb.getPosition() - anotherThumb.getPosition()) >= getMinRange()) {
            return;
        }
        if (currentThumb.getIndex() == 0) {
            // The start thumb steps left by the full minimum if that stays inside leftLimit, e.g.
            // 100 to 92; otherwise the other thumb is set that far to its right.
            if (currentThumb.getPosition() - getMinRange() >= leftLimit) {
                setThumbPosition(selectedThumb, currentThumb.getPosition() - getMinRange());
            } else {
                setThumbPosition(selectedThumb == 0 ? 1 : 0, currentThumb.getPosition() + getMinRange());
                notifyValueChanged(this, anotherThumb.getIndex(), anotherThumb.getValue());
            }
        } else {
            // Mirror case: the end thumb steps right unless that passes rightLimit, else the other
            // thumb goes that far to its left.
            if (currentThumb.getPosition() + getMinRange() <= rightLimit) {
                setThumbPosition(selectedThumb, currentThumb.getPosition() + getMinRange());
            } else {
                setThumbPosition(selectedThumb == 0 ? 1 : 0, currentThumb.getPosition() - getMinRange());
                notifyValueChanged(this, anotherThumb.getIndex(), anotherThumb.getValue());
            }
        }
    }

    /**
     * one should hold index 0; if another is further left the indices swap, while list positions
     * stay the same.
     */
    private void ensureOrder(Thumb one, Thumb another) {
        if (another.getPosition() < one.getPosition()) {
            another.setIndex(0);
            one.setIndex(1);
        }
    }

    private float getMinRange() {
        // Pixel length of 1000 scale units; width 1000, thumb 40 and scale 120000 give 960 /
        // 120000 * 1000 = 8 px.
        float len = measuredWidth - thumbWidth;
        return (len / maxScale) * 1000;
    }

    private void pushThumb(Thumb controledThumb, Thumb pushingThumb, float offset, boolean isControled) {
        // In both calls controledThumb is the left thumb and pushingThumb the right; only a
        // widening move drags the other thumb so the gap stays within maxThumbGap.
        if (isControled && offset < 0) {
            if ((pushingThumb.getPosition() - (controledThumb.getPosition() + offset)) > maxThumbGap) {
                pushingThumb.setPosition(controledThumb.getPosition() + offset + maxThumbGap);
                setThumbPosition(1, pushingThumb.getPosition());
            }
        } else if (!isControled && offset > 0) {
            if ((pushingThumb.getPosition() + offset - controledThumb.getPosition()) > maxThumbGap) {
                controledThumb.setPosition(pushingThumb.getPosition() + offset - maxThumbGap);
                setThumbPosition(0, controledThumb.getPosition());
            }
        }
    }

    private float positionToValue(float position) {
        // Inverse of the pixel scale: with no padding, 980 with thumb 40 and 8 px per 1000 gives
        // 960 / 8 * 1000 = 120000.
        return ((position - getPaddingLeft() - (thumbWidth / 2)) / getMinRange()) * 1000;
    }

    private void notifyThumbChanged(int index) {
        // Out-of-range indices are ignored rather than throwing.
        if (index >= thumbs.size() || thumbs.isEmpty()) {
            return;
        }

        Thumb currentThumb = thumbs.get(index);
        currentThumb.setValue(positionToValue(currentThumb.getPosition()));
        // Listeners get the Thumb's own index, which differs from its list position after a
        // crossing.
        notifyValueChanged(this, currentThumb.getIndex(), currentThumb.getValue());
    }

    private float getThumbValue(int index) {
        return thumbs.get(index).getValue();
    }

    /**
     * Each move made by code goes through here: position, then value and notification, then
     * redraw.
     */
    private void setThumbPosition(int index, float position) {
        thumbs.get(index).setPosition(position);
        notifyThumbChanged(index);
        invalidate();
    }

    /**
     * If touch event coordinate is inside thumb
     * return thumb index
     *
     * @param x coordinate of the view
     * @return index of the thumb or none
     */
    private int getThumbIndexAt(float x) {
        int index = -1;
        if (thumbs.isEmpty()) {
            return -1;
        }

        // The loop does not stop at a hit, so where thumbs overlap the later list entry wins.
        for (int i = 0; i < thumbs.size() ; i++) {
            float rightBorder = thumbs.get(i).getPosition() + (thumbWidth / 2);
            if (x >= thumbs.get(i).getPosition() - (thumbWidth / 2) && x <= rightBorder) {
                index = i;
            }
        }

        // A list position, or -1 when x is outside every thumb's span of one thumb width centred
        // on its position.
        return index;
    }

    /**
     * Draw a transparent shadow rect outside the selected range
     */
    private void drawShadow(Canvas canvas) {
        if (thumbs.isEmpty()) return;

        for (Thumb thumb : thumbs) {
            Rect shadowBounds;
            // Start thumb shades from leftLimit to its centre and end thumb from its centre to
            // rightLimit, only over the strip height; empty spans are skipped.
            if (thumb.getIndex() == 0) {
                float leftRectBound = thumb.getPosition() + getPaddingLeft();
                if (!(leftRectBound > leftLimit)) continue;
                shadowBounds = new Rect((int)leftLimit, 0, (int)leftRectBound, frameHeight);
            } else {
                float rightRectBound = thumb.getPosition() - getPaddingRight();
                if (!(rightRectBound < rightLimit)) continue;
                shadowBounds = new Rect((int)rightRectBound, 0, (int)rightLimit, frameHeight);
            }
            canvas.drawRect(shadowBounds, shadowPaint);
        }
    }

    private void drawThumbs(Canvas canvas) {
        if (thumbs.isEmpty()) return;

        for (Thumb thumb : thumbs) {

            // Same padding offsets as the shadow, so each bitmap is centred on its shadow edge.
            float borderValue = thumb.getIndex() == 0 ? thumb.getPosition() + getPaddingLeft() : thumb.getPosition() - getPaddingRight();
            float left = borderValue - (thumbWidth / 2);
            canvas.drawBitmap(thumb.getBitmap(), left, getPaddingTop() + frameHeight, null);

        }
    }

    /**
     * Created on first add; until then every notify method returns at once.
     */
    public void addListener(ThumbEventListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    private void notifyInit(RangeSeekBarView rangeSeekBarView, int index, float value) {
        if (listeners == null) {
            return;
        }

        for (ThumbEventListener listener : listeners) {
            listener.onInit(rangeSeekBarView, index, value);
        }
    }

    private void notifyValueChanged(RangeSeekBarView rangeSeekBarView, int index, float value) {
        if (listeners == null) {
            return;
        }

        for (ThumbEventListener listener : listeners) {
            listener.onValueChanged(rangeSeekBarView, index, value);
        }
    }

    private void notifyDragStart(RangeSeekBarView rangeSeekBarView, int index, float value) {
        if (listeners == null) {
            return;
        }

        for (ThumbEventListener listener : listeners) {
            listener.onDragStart(rangeSeekBarView, index, value);
        }
    }

    private void notifyDragEnd(RangeSeekBarView rangeSeekBarView, int index, float value) {
        if (listeners == null) {
            return;
        }

        for (ThumbEventListener listener : listeners) {
            listener.onDragEnd(rangeSeekBarView, index, value);
        }
    }

    /**
     * Returns the view's own list, which TimeLinePlayer reads for its margins.
     */
    public List<Thumb> getThumbs() {
        return thumbs;
    }
}
