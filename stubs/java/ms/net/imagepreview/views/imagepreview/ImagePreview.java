// Stand-in for the image-preview library's viewer (ms.net.imagepreview, not served): shows the image full screen in a dialog.
package ms.net.imagepreview.views.imagepreview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import ms.net.imagepreview.views.imagepreview.bean.Image;

public class ImagePreview {
    public ImagePreview(Context context, Image image) {
        ImageView view = new ImageView(context);
        if (image.file != null) view.setImageBitmap(BitmapFactory.decodeFile(image.file.getPath()));
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
