package unnamed;

import org.tensorflow.lite.support.image.ColorSpaceType;

public final class TensorImageHolder {
    
    public final TensorBuffer tensor;
    
    public final ColorSpaceType colorSpace;
    
    public final int width;
    
    public final int height;

    public TensorImageHolder(TensorBuffer tensor, ColorSpaceType colorSpace, int width, int height) {
        // YUV_420_888 doesn't name the actual encoding, so only NV12, NV21, YV12 or YV21 are
        // accepted here.
        SystemPropertyUtils.checkArgument(colorSpace != ColorSpaceType.YUV_420_888, "The actual encoding format of YUV420 is required. Choose a ColorSpaceType from: NV12, NV21, YV12, YV21. Use YUV_420_888 only when loading an android.media.Image.");
        tensor.checkShape();
        // The element count must fit the width, height and color space before any field is set.
        colorSpace.assertNumElements(tensor.flatSize, width, height);
        this.tensor = tensor;
        this.colorSpace = colorSpace;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        TensorBuffer tensor = this.tensor;
        TensorBuffer copy = TensorBuffer.createFrom(tensor, tensor.getDataType());
        tensor.checkShape();
        int flatSize = tensor.flatSize;
        ColorSpaceType colorSpace = this.colorSpace;
        int width = this.width;
        int height = this.height;
        colorSpace.assertNumElements(flatSize, width, height);
        tensor.checkShape();
        colorSpace.assertNumElements(tensor.flatSize, width, height);
        // The constructor checks the copy again; the checks above concern the original buffer.
        return new TensorImageHolder(copy, colorSpace, width, height);
    }

}
