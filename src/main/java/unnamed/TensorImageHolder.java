/*
 * Holds an image tensor together with its color space, width and height, and accepts them only
 * after checking them. The constructor rejects YUV_420_888 and tries the buffer against the
 * properties before storing anything, so a failed check throws before any field is set. clone
 * copies the buffer and runs the same checks on the copy.
 */
package unnamed;

import org.tensorflow.lite.support.common.internal.SupportPreconditions;
import org.tensorflow.lite.support.image.ColorSpaceType;
import org.tensorflow.lite.support.image.ImageProperties;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public final class TensorImageHolder {
    
    public final TensorBuffer tensor;
    
    public final ColorSpaceType colorSpace;
    
    public final int width;
    
    public final int height;

    public TensorImageHolder(TensorBuffer tensor, ColorSpaceType colorSpace, int width, int height) {
        // YUV_420_888 is rejected whatever the buffer holds; one of the concrete YUV layouts must
        // be named.
        SupportPreconditions.checkArgument(colorSpace != ColorSpaceType.YUV_420_888, "The actual encoding format of YUV420 is required. Choose a ColorSpaceType from: NV12, NV21, YV12, YV21. Use YUV_420_888 only when loading an android.media.Image.");
        // The element count must fit the width, height and color space before any field is set;
        // loading the buffer into a TensorImage checks it.
        new TensorImage(tensor.getDataType()).load(tensor, ImageProperties.builder()
                .setColorSpaceType(colorSpace).setWidth(width).setHeight(height).build());
        this.tensor = tensor;
        this.colorSpace = colorSpace;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        TensorBuffer tensor = this.tensor;
        // The copy keeps the source's data type, so the clone never shares its buffer with this
        // holder.
        TensorBuffer copy = TensorBuffer.createFrom(tensor, tensor.getDataType());
        // The constructor checks the copy again.
        return new TensorImageHolder(copy, this.colorSpace, this.width, this.height);
    }

}
