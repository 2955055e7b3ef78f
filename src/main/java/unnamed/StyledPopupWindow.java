package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.PopupWindowCompat;

public final class StyledPopupWindow extends PopupWindow {
    public StyledPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Drawable background;
        // The indices below are positions in R.styleable.PopupWindow; the array must be recycled
        // after the last read.
        TypedArray a = context.obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.PopupWindow, defStyleAttr, defStyleRes);

        // Overlap is set only when the attribute is present, so the platform default stays
        // otherwise.
        if (a.hasValue(2)) {
            PopupWindowCompat.setOverlapAnchor(this, a.getBoolean(2, false));
        }

        if (a.hasValue(0)) {
            final int bgResId = a.getResourceId(0, 0);
            // A resource id goes through AppCompatResources.getDrawable; a zero id or missing
            // attribute falls back to the array's drawable, which may be null.
            if (bgResId != 0) {
                background = AppCompatResources.getDrawable(context, bgResId);
            } else {
                background = a.getDrawable(0);
            }
        } else {
            background = a.getDrawable(0);
        }
        setBackgroundDrawable(background);
        a.recycle();
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public final void update(View anchor, int xoff, int yoff, int width, int height) {
        super.update(anchor, xoff, yoff, width, height);
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }
}
