/*
 * Draws a two-circle loading indicator in a square view sized from the height field. While not
 * loading, setPercent shows one circle up to the threshold and then two circles moving apart.
 * While loading, an endlessly repeating animator reports each frame to a listener given this view,
 * and onDraw reads fraction, progress and leftOnTop to make the circles swap places. The
 * constructor clamps radius and spacing against height, onMeasure may change height again, and
 * onSizeChanged then derives centerY from it.
 */
package com.privinia.client.android.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.privinia.ai.android.R;

import unnamed.LoadingUpdateListener;
import unnamed.Styleable;

public class LoadingView extends View {
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final AccelerateDecelerateInterpolator ACCELERATE_DECELERATE_INTERPOLATOR = new AccelerateDecelerateInterpolator();
    public static final int PRIMARY_COLOR = Color.parseColor("#e62828");
    public static final int SECONDARY_COLOR = Color.parseColor("#ff5a3c");
    /**
     * Percent at or below which a single circle is drawn; above it the two circles split apart
     * over the remaining 40 points.
     */
    public final int percentThreshold = 60;
    public float fraction = 0;
    public float halfSpacing;
    public boolean leftOnTop = true;
    public ValueAnimator animator;
    public boolean loading;
    public Paint leftPaint;
    public Paint rightPaint;
    public float progress;
    public final int shortDuration = 450;
    public final boolean autoStart;
    public int height;
    public int radius;
    public int spacing;
    public int width;
    public final int minSize;
    public int percent;
    public final int maxPercent = 100;
    public int centerY;
    public final int animationDuration = 1100;
    public boolean alphaChanged = false;


    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        height = getResources().getDimensionPixelSize(R.dimen.loading_header_height);
        setWillNotDraw(false);

        TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.LOADING_VIEW);
        autoStart = ta.getBoolean(2, false);
        int defaultRadius = getResources().getDimensionPixelSize(R.dimen.loading_circle_radius);
        radius = ta.getDimensionPixelSize(0, defaultRadius);
        int defaultSpacing = getResources().getDimensionPixelSize(R.dimen.loading_circle_spacing);
        spacing = ta.getDimensionPixelSize(1, defaultSpacing);
        // min size
        minSize = defaultRadius * 2 + defaultSpacing;

        leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        leftPaint.setColor(PRIMARY_COLOR);
        rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rightPaint.setColor(SECONDARY_COLOR);

        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(animationDuration);
        animator.setInterpolator(LINEAR_INTERPOLATOR);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new LoadingUpdateListener(this));
        this.animator = animator;

        if (radius < defaultRadius) {
            radius = defaultRadius;
        }
        if (spacing < defaultSpacing) {
            spacing = defaultSpacing;
        }

        // A radius whose four-fold size reaches the height falls back to the default, and spacing
        // is then capped so that two radii plus spacing equal the height. Example: height 100,
        // radius 20 and spacing 70 give 80 < 100, so the radius stays; 70 + 40 >= 100, so spacing
        // becomes 60.
        if ((radius << 2) >= height) {
            radius = defaultRadius;
        }
        if (spacing + (radius << 1) >= height) {
            spacing = height - (radius << 1);
        }

        ta.recycle();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Stops the infinite repeat so frame updates no longer reach this view once it has
            // left the window.
            animator.cancel();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            int alpha;
            if (loading) {
                // The two (maxPercent - percentThreshold) factors cancel, so offset is spacing / 2
                // after integer division; spacing 20 gives 10.
                int offset = (maxPercent - percentThreshold) * (spacing / 2) / (maxPercent - percentThreshold);
                int startX = (width / 2) + offset;
                int endX = (width / 2) - offset;
                if (alphaChanged) {
                    // Alpha falls linearly from 255 at fraction 0 to 153 at fraction 1.
                    alpha = (int) ((1 - fraction * 0.4) * 255);
                } else {
                    alpha = 255;
                }
                // The circle drawn first ends up behind. Only that circle takes the alpha, and it
                // shrinks to 0.9 radius at fraction 1, while the second circle grows to 1.6
                // radius.
                if (leftOnTop) {
                    rightPaint.setAlpha(alpha);
                    // With width 200 and spacing 20, startX is 110 and endX is 90. As progress
                    // goes from 0 to 1, the right circle moves from 110 to 90 and the left from 90
                    // to 110, so the two trade places.
                    canvas.drawCircle(startX - (spacing * progress), centerY, radius - fraction * radius * 0.1f, rightPaint);
                    canvas.drawCircle((endX) + (spacing * progress), centerY, radius + fraction * radius * 0.6f, leftPaint);
                } else {
                    leftPaint.setAlpha(alpha);
                    canvas.drawCircle(endX + (spacing * progress), centerY, radius - fraction * radius * 0.1f, leftPaint);
                    canvas.drawCircle(startX - (spacing * progress), centerY, radius + fraction * radius * 0.6f, rightPaint);
                }
            } else {
                rightPaint.setAlpha(255);
                leftPaint.setAlpha(255);
                if (percent > 0 && percent <= percentThreshold) {
                    canvas.drawCircle(width / 2, centerY, radius, leftPaint);
                } else if (percent > percentThreshold && percent <= maxPercent) {
                    // t grows from 0 at the threshold to spacing / 2 at 100; with spacing 20 and
                    // percent 80, t is 10 * 20 / 40 = 5.
                    int t = (spacing / 2) * (percent - percentThreshold) / (maxPercent - percentThreshold);
                    canvas.drawCircle((width / 2) - t, centerY, radius, leftPaint);
                    canvas.drawCircle((width / 2) + t, centerY, radius, rightPaint);

                }
            }
        } catch (Exception e) {
            // Any exception raised while drawing is printed and swallowed, so it does not
            // propagate out of onDraw.
            e.printStackTrace();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);


        // Only when a dimension is EXACTLY does the spec change height: a size below minSize
        // raises height to minSize, and a size below height lowers height to that size. Example:
        // height 60, minSize 30 and an exact 40 give a height of 40.
        if (widthSpecMode == MeasureSpec.EXACTLY || heightSpecMode == MeasureSpec.EXACTLY) {
            int size = Math.max(widthSpecSize, heightSpecSize);
            if (size < minSize) {
                size = minSize;
                height = minSize;
            }
            if (size < height) {
                height = size;
            }
        }

        // Both sides are forced to height, so the measured view is square whatever width the
        // parent offers.
        int widthMeasure = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int heightMeasure = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasure, heightMeasure);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The animation starts here only when the autoStart attribute is true. Otherwise loading
        // stays false.
        if (autoStart) {
            if (!loading) {
                loading = true;
                animator.cancel();
                animator.start();
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        centerY = height / 2;
        halfSpacing = spacing / 2;
    }

    public void setPercent(int percent) {
        // Clamps into 0..100, so -5 becomes 0 and 130 becomes 100; postInvalidate lets this be
        // called from any thread.
        int cur = percent < 0 ? 0 : percent;
        this.percent = cur > maxPercent ? maxPercent : cur;
        postInvalidate();
    }

    public void setAlphaChanged(boolean alphaChanged) {
        // Read by onDraw only in the loading branch; no redraw is requested here.
        this.alphaChanged = alphaChanged;
    }
}
