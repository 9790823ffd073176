/*
 * Keeps one selected index over an array of title strings. Binding marks the row at that index as
 * selected, and a tap on another title moves the index, reports the title and redraws every row.
 * setSelectedPosition moves the selection without calling the listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The filter bar's strip of group titles (the editor's twin of TitleAdapter): one title is
 * selected, and tapping another tells the listener its text.
 */
public class TitleAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String[] titles;
    /**
     * Starts at the first title and is never checked against the array length, so after setTitles
     * it may point past the end and leave no row selected.
     */
    public int selectedPosition = 0;
    public OnTitleSelectListener listener;

    public void setTitles(String[] titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    public void setOnTitleSelectListener(OnTitleSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTitleSelectListener {
        void onSelect(String title);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title, parent, false);
        return new RecyclerView.ViewHolder(root) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TextView titleView = holder.itemView.findViewById(R.id.tv_name);
        final String title = titles[position];
        titleView.setText(title);
        titleView.setSelected(selectedPosition == position);
        holder.itemView.setOnClickListener(v -> {
            // A tap on the title that is already selected does nothing, so the listener hears only
            // real changes.
            if (selectedPosition == position) {
                return;
            }
            selectedPosition = position;
            if (listener != null) {
                listener.onSelect(title);
            }
            // Redraws every row so the old title loses its selected state and the new one gains
            // it.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.length;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
