package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.android.material.shadow.ShadowRenderer;

/**
 * A shape's path, drawn as a list of operations.
 */
public final class PathShape {
    /** One drawing step of a path, painted with a shadow renderer onto a canvas. */
    public abstract static class DrawOperation {
        public abstract void render(Matrix matrix, ShadowRenderer shadowRenderer, int shadowElevation, Canvas canvas);
    }
}
