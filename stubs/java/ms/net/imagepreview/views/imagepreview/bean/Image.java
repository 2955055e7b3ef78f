// Stand-in for the image-preview library's image bean (ms.net.imagepreview, not served): the file to show.
package ms.net.imagepreview.views.imagepreview.bean;

import java.io.File;

public class Image {
    public final File file;

    public Image(File file) {
        this.file = file;
    }
}
