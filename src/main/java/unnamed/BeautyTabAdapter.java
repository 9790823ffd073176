/*
 * Shows one cell per module in the list given to setData, each cell showing the module's name, and
 * reports a tapped cell's id and name to the listener. setData swaps the whole list and redraws
 * every cell. Each bind sets both the name and the click handler for the row's current position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The floating panel's module grid: one cell per BeautyCatalog module; a tap tells the listener its id and name. */
public class BeautyTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Null until setData runs; getItemCount then returns 0, so onBindViewHolder is never reached
     * with no list.
     */
    public List<BeautyConfig> data;
    public OnModuleSelectListener listener;

    public BeautyTabAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<BeautyConfig> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public interface OnModuleSelectListener {
        void onModuleSelected(int moduleId, String moduleName);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_beauty_tab, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is what wraps the
        // inflated row.
        return new RecyclerView.ViewHolder(root) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final BeautyConfig module = data.get(position);
        TextView nameView = holder.itemView.findViewById(R.id.tv_name);
        nameView.setText(module.name);
        // The lambda captures this bind's module, so a recycled row reports its new item. The
        // listener is read at tap time, so one set after binding still gets the tap.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onModuleSelected(module.id, module.name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
