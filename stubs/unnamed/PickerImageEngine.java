// Stand-in for the video picker library's image engine (Matisse, not served by any registry):
// shows a video's thumbnail in a row of the picking screen, or the placeholder resource
// (0 = none) when the system has none.
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;
import android.widget.ImageView;

public class PickerImageEngine {
    public final int placeholder;

    public PickerImageEngine(int placeholder) {
        this.placeholder = placeholder;
    }

    public void loadThumbnail(ImageView view, int size, Uri uri) {
        try {
            Bitmap bitmap = view.getContext().getContentResolver().loadThumbnail(uri, new Size(size, size), null);
            view.setImageBitmap(bitmap);
        } catch (Exception e) {
            view.setImageResource(placeholder);
        }
    }
}
