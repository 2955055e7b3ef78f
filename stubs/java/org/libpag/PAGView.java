// Stand-in for libpag's PAGView (a native renderer): plays a composition as a progress arc over a fixed time, as often as its repeat count says.
package org.libpag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class PAGView extends View {
    static final long DURATION_MS = 2000, FRAME_MS = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::nextFrame;
    private PAGFile composition;
    private double progress;
    private boolean playing;
    private int repeatCount = 1;
    private int played;

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    public void setComposition(PAGFile file) {
        composition = file;
    }

    public void setPathAsync(String path, PAGFile.LoadListener listener) {
        PAGFile file = PAGFile.Load(path);
        handler.post(() -> {
            setComposition(file);
            if (listener != null) listener.onLoad(file);
        });
    }

    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    /** Plays from the start; without a composition there is nothing to play. */
    public void play() {
        if (composition == null) return;
        played = 0;
        progress = 0;
        playing = true;
        handler.removeCallbacks(frame);
        handler.postDelayed(frame, FRAME_MS);
    }

    private void nextFrame() {
        progress = Math.min(1, progress + (double) FRAME_MS / DURATION_MS);
        invalidate();
        if (progress < 1) {
            handler.postDelayed(frame, FRAME_MS);
        } else if (repeatCount <= 0 || ++played < repeatCount) {
            // As in libpag: 0 (or less) repeats until stopped, 1 (the default) plays once.
            progress = 0;
            handler.postDelayed(frame, FRAME_MS);
        } else {
            playing = false;
        }
    }

    /** Stops at the current frame. */
    public void stop() {
        playing = false;
        handler.removeCallbacks(frame);
    }

    public boolean isPlaying() {
        return playing;
    }

    public double getProgress() {
        return progress;
    }

    /** Moves to a point of the animation (0..1); a playing animation goes on from there. */
    public void setProgress(double value) {
        progress = Math.max(0, Math.min(1, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(0, 0, getWidth(), getHeight(), -90, (float) (360 * progress), true, paint);
    }
}
