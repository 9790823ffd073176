/*
 * Binds a list of StyleData to item_style cells and sets each cell's image from the style's
 * imageRes. The click callback carries no position, so the listener cannot tell which style was
 * tapped.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The hub's style list: one picture per style; a tap on any of them tells onItemClickListener.
 */
public class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.Holder> {
    /**
     * Kept by reference, not copied, so edits made to this list elsewhere show only after a notify
     * call.
     */
    public final List<StyleData> styles;
    /**
     * Public and may stay null, in which case taps are ignored; it is read at click time, so it
     * can be set after binding.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick();
    }

    public StyleAdapter(List<StyleData> styles) {
        this.styles = styles;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_style, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.image.setImageResource(styles.get(position).imageRes);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return styles.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_style);
        }
    }
}
