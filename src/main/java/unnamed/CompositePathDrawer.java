/*
 * Groups several draw operations into one, so that a caller renders all of them with a single
 * render call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.android.material.shadow.ShadowRenderer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompositePathDrawer extends PathShape.DrawOperation {
    public final List<PathShape.DrawOperation> paths;
    public final Matrix matrix;

    public CompositePathDrawer(ArrayList<PathShape.DrawOperation> list, Matrix matrix) {
        this.paths = list;
        this.matrix = matrix;
    }

    @Override
    public final void render(Matrix matrix, ShadowRenderer shadowPainter, int shadowElevation, Canvas canvas) {
        Iterator<PathShape.DrawOperation> iterator = this.paths.iterator();
        while (iterator.hasNext()) {
            // Each child gets the matrix stored at construction rather than the one passed in, and
            // children render in list order, so later ones draw over earlier ones.
            iterator.next().render(this.matrix, shadowPainter, shadowElevation, canvas);
        }
    }
}
