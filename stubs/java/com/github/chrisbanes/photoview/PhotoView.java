// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served): an ImageView that shows
// the picture; zoom gestures are not part of it.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
