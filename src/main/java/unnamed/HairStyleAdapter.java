/*
 * Shows hair-style items in a RecyclerView and tracks one selection by item id. Each bind sets the
 * cell's icon from a fixed id-to-drawable table, its background from whether the id equals
 * selectedId, and its logo through loadLogo. Taps, resetSelection and selectId all change
 * selectedId and then call notifyDataSetChanged, so every visible cell rebinds its background.
 * Only taps and resetSelection also report the choice through the inherited listeners. setItems
 * has to be called before getSelectedItem, which reads items without a null check.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class HairStyleAdapter extends BeautyListeners {

    /**
     * Id of the selected item, -1 when nothing is selected.
     */
    public int selectedId;

    /**
     * Set only by setItems; while it is null, getItemCount treats the list as empty.
     */
    public List<BeautyItem> items;
    public final Context context;

    public HairStyleAdapter(Context context) {
        super(0);
        this.context = context;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches the cell itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mf, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        BeautyItem item = items.get(position);
        holder.picView.setImageResource(getHairIconRes(item.id));

        // The listener captures this position's item, so a recycled holder gets a fresh listener
        // on every bind.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the item that is already selected does nothing, so listeners are not
                // told about the same choice twice.
                if (selectedId == item.id) {
                    return;
                }

                selectedId = item.id;
                listeners.onItemSelected(item);
                // A full refresh is needed because both the previously selected cell and the new
                // one change background.
                notifyDataSetChanged();
            }
        });

        holder.picView.setBackgroundResource(item.id == selectedId ? R.drawable.mf_sub_selected_bg : R.drawable.mf_sub_unselected_bg);
        loadLogo(context, holder.logoView, item.id);
    }

    /**
     * Get the currently selected dressing.
     *
     * @return The currently selected dressing, if no dressing is selected, return null.
     */
    @Override
    public BeautyItem getSelectedItem() {
        // Linear scan by id. It returns null when selectedId is -1 or matches no item, and with
        // duplicate ids it returns the first match.
        for (BeautyItem item : items) {
            if (item.id == selectedId) {
                return item;
            }
        }
        return null;
    }

    /**
     * Reset selection, reset adapter selection and cancel style.
     */
    public void resetSelection() {
        // Sets selectedId to -1, which matches no item, so no cell is highlighted. A fresh
        // BeautyItem with id 4000, an id the icon table does not list, is reported to listeners as
        // the choice.
        selectedId = -1;
        BeautyItem item = new BeautyItem(0);
        item.id = 4000;
        listeners.onItemSelected(item);
        notifyDataSetChanged();
    }

    /**
     * Maps an item id to its icon resource. For example, 4008 gives hair_08, while 4000 or 4014
     * fall through to the default drawable.
     */
    private int getHairIconRes(int resId) {
        int hairRes;
        switch (resId) {
            case 4001:
                hairRes = R.mipmap.hair_01;
                break;
            case 4002:
                hairRes = R.mipmap.hair_02;
                break;
            case 4003:
                hairRes = R.mipmap.hair_03;
                break;
            case 4004:
                hairRes = R.mipmap.hair_04;
                break;
            case 4005:
                hairRes = R.mipmap.hair_05;
                break;
            case 4006:
                hairRes = R.mipmap.hair_06;
                break;
            case 4007:
                hairRes = R.mipmap.hair_07;
                break;
            case 4008:
                hairRes = R.mipmap.hair_08;

                break;
            case 4009:
                hairRes = R.mipmap.hair_09;
                break;
            case 4010:
                hairRes = R.mipmap.hair_10;
                break;
            case 4011:
                hairRes = R.mipmap.hair_11;
                break;
            case 4012:
                hairRes = R.mipmap.hair_12;
                break;
            case 4013:
                hairRes = R.mipmap.hair_13;
                break;
            default:
                hairRes = R.drawable.ic_my_selector;
                break;
        }
        return hairRes;
    }

    public void setItems(List<BeautyItem> effectChoiceList) {
        // Stores the caller's list reference without copying, so later changes to that list appear
        // after the next refresh.
        this.items = effectChoiceList;
        notifyDataSetChanged();
    }

    public void selectId(int id) {
        // Changes only the highlight. Unlike a tap, it does not notify listeners, even when the id
        // changes.
        selectedId = id;
        notifyDataSetChanged();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter. It looks up its
     * three views once per inflation.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView picView;
        public final ImageView logoView;
        public final View rootView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            picView = itemView.findViewById(R.id.iv_pic);
            logoView = itemView.findViewById(R.id.iv_logo);
            rootView = itemView.findViewById(R.id.rl_root);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setItems has run, so no binding happens against a null list.
        return items == null ? 0 : items.size();
    }
}
