/*
 * Holds thumbnail cells in a list that only grows: addItem appends an item and announces just that
 * one insertion. Each item's type becomes its view type, so bitmap cells and blank cells get
 * separate holder pools. Binding sets each cell's width from its item and shows the bitmap only
 * for type 1.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal thumbnail strip: each item is a full-height cell of its own width, showing its
 * bitmap (type 1) or left blank (type 0).
 */
public class VideoThumbAdapter extends RecyclerView.Adapter<VideoThumbAdapter.ThumbHolder> {
    public final Context context;
    public final List<VideoThumbItem> items = new ArrayList<>();

    public VideoThumbAdapter(Context context) {
        this.context = context;
    }

    public void addItem(VideoThumbItem item) {
        items.add(item);
        // The index of the item just added; for example, the third add gives position 2.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @NonNull
    @Override
    public ThumbHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A width of 0 is only a starting value; onBindViewHolder replaces it with each item's own
        // width.
        view.setLayoutParams(new RecyclerView.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ThumbHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbHolder holder, int position) {
        VideoThumbItem item = items.get(position);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.width = item.width;
        holder.itemView.setLayoutParams(params);
        // Type 0 cells show no image, even if their item carries a bitmap.
        holder.image.setImageBitmap(item.type == 1 ? item.bitmap : null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ThumbHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ThumbHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView;
        }
    }
}
