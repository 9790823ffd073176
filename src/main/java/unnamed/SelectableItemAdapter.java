/*
 * Binds a list of BeautyItem rows (icon, name, logo and a dot) and keeps one selection, compared
 * by object identity. Tapping a row that is not selected makes it the selection, calls
 * onItemSelected on listeners and rebinds every row, so the old row loses its highlight and dot
 * while the new one gains them. setItems swaps in a new list and, when that list is non-empty,
 * selects its first item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SelectableItemAdapter extends BeautyListeners {

    public final Context context;
    /**
     * May be null; getItemCount then reports 0 rows, so no row is bound.
     */
    public List<BeautyItem> items;
    /**
     * Matched with ==, so an equal but distinct BeautyItem object does not count as selected.
     */
    public BeautyItem selected;

    public SelectableItemAdapter(Context context) {
        super(0);
        this.context = context;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_meifu, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final BeautyItem item = items.get(position);
        itemViewHolder.picture.setImageResource(iconForId(item.id));
        itemViewHolder.name.setText(item.name);
        itemViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-tapping the current selection returns early, so listeners hear about each
                // selection change only once.
                if (selected == item) return;
                selected = item;
                listeners.onItemSelected(item);
                // All rows are rebound, not just this one, because the previously selected row
                // must also clear its highlight and dot.
                notifyDataSetChanged();
            }
        });
        itemViewHolder.picture.setSelected(item == selected);
        itemViewHolder.name.setSelected(item == selected);
        // INVISIBLE rather than GONE keeps the dot's space, so a row's layout is the same whether
        // selected or not.
        itemViewHolder.dot.setVisibility(item != selected ? View.INVISIBLE : View.VISIBLE);
        loadLogo(context, itemViewHolder.logo, item.id);
    }

    /**
     * Ids 7005, 7006 and 7007 share one drawable, and any id outside 7001 to 7007 falls back to
     * the drawable used for 7001.
     */
    private int iconForId(int id) {
        switch (id) {
            case 7001:
                return R.drawable.ic_mt_ss_selector;
            case 7002:
                return R.drawable.ic_mt_ct_selector;
            case 7003:
                return R.drawable.ic_mt_xy_selector;
            case 7004:
                return R.drawable.ic_mt_mj_selector;
            case 7005:
                return R.drawable.ic_mt_mt_selector;
            case 7006:
                return R.drawable.ic_mt_mt_selector;
            case 7007:
                return R.drawable.ic_mt_mt_selector;
        }
        return R.drawable.ic_mt_ss_selector;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public BeautyItem getSelectedItem() {
        return selected;
    }

    public void setItems(List<BeautyItem> items) {
        this.items = items;
        // A null or empty list leaves selected as it was; only a non-empty list resets it to
        // element 0.
        if (items != null && items.size() > 0) {
            this.selected = items.get(0);
        }
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public final ImageView picture;
        public final TextView name;
        public final View root;
        public final View dot;
        public final ImageView logo;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.iv_pic);
            logo = itemView.findViewById(R.id.iv_logo);
            name = itemView.findViewById(R.id.tv_name);
            dot = itemView.findViewById(R.id.dot);
            root = itemView.findViewById(R.id.rl_root);
        }
    }
}
