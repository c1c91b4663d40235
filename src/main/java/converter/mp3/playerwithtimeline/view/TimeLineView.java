package converter.mp3.playerwithtimeline.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.videotomp3.online.R;

/**
 * Class that creates frames and generates a timeline background
 * It uses MediaMetadataRetriever to get frame bitmaps that will be
 * in background of the {@link RangeSeekBarView}
 */
public class TimeLineView extends View {
    /**
     * In the units given to setDuration; 0 keeps rebuildBackground from doing anything.
     */
    private int duration;
    private int frameHeight;
    private String videoPath;

    private Bitmap backgroundBitmap;

    /** Timeline loading operation */
    private Disposable loadDisposable;

    public TimeLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readFrameHeight();
    }

    private void readFrameHeight() {
        frameHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.frames_video_height);
    }

    public void setDuration(int duration) {
        this.duration = duration;
        rebuildBackground();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSizeAndState(getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth(), widthMeasureSpec, 1);
        int h = resolveSizeAndState(getPaddingBottom() + getPaddingTop() + frameHeight, heightMeasureSpec, 1);
        setMeasuredDimension(w, h);
    }

    /**
     * Rebuild background when the width changes,
     * or when the height changes before a background exists
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // && binds before ||, which gives the rule stated above.
        if (w != oldw || h != oldh && backgroundBitmap == null) {
            rebuildBackground();
        }
    }

    /**
     * Generate bitmap with proper size. It holds the view's lock, as the loader does while it
     * draws, so no frame is drawn onto a bitmap being recycled or by a loader being replaced.
     */
    public synchronized void rebuildBackground() {
        // Called from both setDuration and onSizeChanged, so loading starts once both a duration
        // and a size exist, whichever comes last.
        if (duration == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }

        if (backgroundBitmap != null) {
            // The old bitmap is recycled before it is replaced; the old loader is disposed below
            // before the lock is let go, so it draws no more frames.
            backgroundBitmap.recycle();
        }
        // RGB_565 uses 2 bytes per pixel and has no alpha; the height is frameHeight, not the view
        // height.
        backgroundBitmap = Bitmap.createBitmap(getWidth(), frameHeight, Bitmap.Config.RGB_565);
        backgroundBitmap.eraseColor(getResources().getColor(R.color.timeline_bg));
        loadFrames(getWidth());
    }

    /**
     * Start loading new frames
     *
     * @param measuredWidth width of a timeline
     */
    private void loadFrames(int measuredWidth) {
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }

        loadDisposable = extractFrames(measuredWidth)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(frameIndex -> {
                    invalidate(); // force update after each frame generated
                }, error -> {
                    Log.d("LoadBackgroundError", "getBitmap: " + error.getMessage());
                });

    }

    /**
     * Frame i goes to x = (i - 1) * frameHeight; with frameHeight 120, frame 3 starts at 240.
     */
    private void drawFrame(Integer index, Bitmap bmp) {
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            Canvas canvas = new Canvas(backgroundBitmap);
            canvas.drawBitmap(bmp, 0F + (index - 1) * frameHeight, 0F, null);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattached at the same size, no size change rebuilds what detaching released.
        rebuildBackground();
    }

    @Override
    protected synchronized void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        // The loader is disposed under the lock, so it draws no frame later.
        if (backgroundBitmap != null) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
    }

    /**
     * Start generating frames for background image in timeline
     * @param measuredWidth background width
     */
    private Observable<Integer> extractFrames(int measuredWidth) {
        return Observable.create((ObservableEmitter<Integer> emitter) -> {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(videoPath);
                // Tiles are square, frameHeight on both sides.
                int frameWidth = frameHeight;
                int srcFrameCount = (int) Math.ceil((float) measuredWidth / frameWidth);
                int desiredFrameCount = srcFrameCount + 1;
                // Example: width 1000 and frameHeight 120 give ceil(8.33) = 9 tiles plus one, so
                // 10 frames; duration 60 gives an interval of 6000. The long literal keeps large
                // durations from overflowing int.
                long interval = (duration * 1000L) / desiredFrameCount;

                for (int i = 1; i <= desiredFrameCount; i++) {
                    if (emitter.isDisposed()) return;

                    // i starts at 1, so the first frame is one interval in and the last at
                    // duration * 1000. getFrameAtTime takes microseconds.
                    long frameTime = i * interval;

                    Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(frameTime, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    try {
                        // A null frame makes createScaledBitmap throw; that frame is skipped, not
                        // emitted, and the loop goes on.
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, frameWidth, frameHeight, false);
                        synchronized (this) {
                            // A loader disposed by a rebuild or detach leaves the bitmap alone.
                            if (!emitter.isDisposed()) drawFrame(i, scaledBitmap);
                        }
                        scaledBitmap.recycle();
                        emitter.onNext(i);
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                    }
                }
                emitter.onComplete();
            } catch (Throwable e) {
                emitter.onError(e);
            } finally {
                // The retriever is released on success, failure or early return.
                mediaMetadataRetriever.release();
            }
        }).subscribeOn(Schedulers.newThread());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (backgroundBitmap != null) {
            canvas.drawBitmap(backgroundBitmap, 0F, 0F, null);
        }
    }

    public void setVideo(String path) {
        // Only stored; it takes effect at the next rebuildBackground, so set it before
        // setDuration.
        videoPath = path;
    }
}
