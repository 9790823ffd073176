/*
 * Binds server-supplied permission guide items into rows showing a name, a description and a
 * button label, and hands the tapped row's item to the click listener. The same class serves both
 * lists, and only the done flag differs between them. setData swaps in a new list and redraws
 * every row; a null list shows no rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolor.lib.bean.GetAuthorityDataResponse;

import java.util.List;

/** One of PermissionActivity's two lists (pending or done) of permission guide items. */
public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(GetAuthorityDataResponse.DatasBean item);
    }

    /**
     * Not final so setData can replace it; the list reference is kept as passed in.
     */
    private List<GetAuthorityDataResponse.DatasBean> data;
    private final boolean done;
    private final Context context;
    private final OnItemClickListener listener;

    public PermissionAdapter(List<GetAuthorityDataResponse.DatasBean> data, boolean done, Context context,
                             OnItemClickListener listener) {
        this.data = data;
        this.done = done;
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<GetAuthorityDataResponse.DatasBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_permission, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GetAuthorityDataResponse.DatasBean item = data.get(position);
        holder.name.setText(item.getName());
        holder.desc.setText(item.getDesc());
        // The done list labels the button as already on (已开启) and the pending list as go turn on
        // (去开启).
        holder.button.setText(done ? "已开启" : "去开启");
        // The whole row takes the click, not only the button. listener is called without a null
        // check, so the constructor needs a non-null one.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView desc;
        final TextView button;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_permissionname);
            desc = view.findViewById(R.id.tv_permissionname_desc);
            button = view.findViewById(R.id.btn_permission);
        }
    }
}
