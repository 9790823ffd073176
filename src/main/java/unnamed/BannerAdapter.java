/*
 * Turns each BannerItem into an inflated guide page with its text and passes the list to
 * GuidePagerAdapter. Pages keep the order of the items. Pictures load in the background
 * afterwards, so a page can show its text before its image.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** The guide pages of PermissionHelperActivity's banner: text, and the picture loaded from its url. */
public class BannerAdapter extends GuidePagerAdapter {

    public BannerAdapter(Context context, List<BannerItem> items) {
        super(pages(context, items));
    }

    private static List<View> pages(Context context, List<BannerItem> items) {
        List<View> pages = new ArrayList<>();
        for (BannerItem item : items) {
            // One inflation per item; an empty list gives an adapter with no pages.
            View page = LayoutInflater.from(context).inflate(R.layout.banner_newbie, null);
            ((TextView) page.findViewById(R.id.tv_text)).setText(item.text);
            loadPicture((ImageView) page.findViewById(R.id.iv_pic), item.url);
            pages.add(page);
        }
        return pages;
    }

    private static void loadPicture(ImageView view, String url) {
        // A null or empty url leaves the image view as the layout made it.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // One new thread per page with a url; the download runs off the UI thread.
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    // post puts setImageBitmap back on the view's UI thread; a stream that does
                    // not decode gives null and nothing is set.
                    view.post(() -> view.setImageBitmap(bitmap));
                }
            } catch (Exception e) {
                // A failed download is only logged, and the page keeps its text without a picture.
                e.printStackTrace();
            }
        }).start();
    }
}
