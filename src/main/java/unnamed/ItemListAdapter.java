/*
 * Holds the BeautyItem rows of one beauty bar and the id of the selected row. Binding highlights
 * the selected row, and a tap on another row moves the selection, tells the inherited listeners
 * and rebinds every row. Subclasses only choose the row layout. setItems and setSelectedId replace
 * state and redraw, while clear drops the highlight but still reports a new item built from the
 * given off id.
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

/**
 * A row of beauty items in one of the bars: one item is selected by id (-1 for none), and tapping
 * another tells the listener. clear reports the range's "off" id.
 */
public abstract class ItemListAdapter extends BeautyListeners {
    public final Context context;
    public final int layoutId;
    public List<BeautyItem> items;
    /**
     * -1 means nothing is selected, so no row is highlighted and getSelectedItem finds no match.
     */
    public int selectedId = -1;

    public ItemListAdapter(Context context, int layoutId) {
        super(0);
        this.context = context;
        this.layoutId = layoutId;
    }

    public void setItems(List<BeautyItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelectedId(int id) {
        selectedId = id;
        notifyDataSetChanged();
    }

    public void selectId(int id) {
        setSelectedId(id);
    }

    /**
     * Linear scan returning the first item whose id equals selectedId; null when no list is set or
     * no id matches.
     */
    @Override
    public BeautyItem getSelectedItem() {
        if (items != null) {
            for (BeautyItem item : items) {
                if (item.id == selectedId) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * The highlight goes away (-1), yet listeners still hear a fresh BeautyItem carrying offId;
     * clear(0), for example, reports an item with id 0 rather than null.
     */
    public void clear(int offId) {
        selectedId = -1;
        BeautyItem off = new BeautyItem(offId);
        if (listeners != null) {
            listeners.onItemSelected(off);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder h = (ItemHolder) holder;
        // Only reached when items is set, because getItemCount reports 0 rows for a null list.
        final BeautyItem item = items.get(position);
        h.nameView.setText(item.name);
        h.itemView.setSelected(item.id == selectedId);
        h.picView.setSelected(item.id == selectedId);
        // Tapping the already selected row does nothing, so listeners hear each change once.
        // selectedId is updated before the callback, so getSelectedItem called inside it already
        // returns the tapped item.
        h.itemView.setOnClickListener(v -> {
            if (selectedId == item.id) return;
            selectedId = item.id;
            if (listeners != null) {
                listeners.onItemSelected(item);
            }
            notifyDataSetChanged();
        });
        loadLogo(context, h.logoView, item.id);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView picView;
        public final ImageView logoView;
        public final TextView nameView;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            picView = itemView.findViewById(R.id.iv_pic);
            logoView = itemView.findViewById(R.id.iv_logo);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
