package converter.mp3.playerwithtimeline.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.videotomp3.online.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One handle of {@link RangeSeekBarView}: its bitmap, its value in timeline units and its x
 * position in pixels.
 */
public class Thumb {

    /**
     * 0 for the left (start) thumb and 1 for the right (end) thumb; swapped when the thumbs cross.
     */
    private int index;
    private float value;
    private float position;
    /**
     * Finger x at the last touch event of a drag.
     */
    private float touchX;
    private final Bitmap bitmap;

    private Thumb(int index, Bitmap bitmap) {
        this.index = index;
        this.bitmap = bitmap;
    }

    /**
     * Start thumb (index 0) and end thumb (index 1), both with value 0 and position 0. They share
     * one decoded bitmap.
     */
    public static List<Thumb> createThumbs(Resources resources) {
        Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_thumb_handle);
        if (bitmap == null) {
            throw new IllegalStateException("The thumb drawable must be a bitmap (PNG)");
        }

        List<Thumb> thumbs = new ArrayList<>(2);
        for (int i = 0; i < 2; i++) {
            thumbs.add(new Thumb(i, bitmap));
        }
        return thumbs;
    }

    public static float thumbWidthOf(List<Thumb> thumbs) {
        return thumbs.get(0).getWidth();
    }

    public static float contentHeightOf(List<Thumb> thumbs) {
        return thumbs.get(0).getHeight();
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public float getPosition() {
        return position;
    }

    public void setPosition(float position) {
        this.position = position;
    }

    public float getTouchX() {
        return touchX;
    }

    public void setTouchX(float touchX) {
        this.touchX = touchX;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
