/*
 * Backs a RecyclerView list of BeautyItem filters and tracks one selected item id. setItems stores
 * the list and takes selectedId from the items flagged selected. onBindViewHolder then draws each
 * row with an icon and a label background chosen by item id, plus a frame chosen by whether that
 * id equals selectedId. A click on an unselected row updates selectedId, notifies the superclass
 * listener and then the optional local listener, and redraws every row. addAllItem clears the
 * selection and reports a synthetic item to the superclass listener instead.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.lib.netwokbiz.bean.LoginResponse;
import com.solrolor.lib.widget.RoundImageView;

import java.util.List;

public class FilterAdapter3 extends AdapterBase {

    /**
     * Used to build every drawable and to load the asset icons.
     */
    public final Context context;
    /**
     * Null until setItems is called. getItemCount treats null as empty, while getItem,
     * onBindViewHolder and getSelected index it directly.
     */
    public List<BeautyItem> items;
    /**
     * Id of the highlighted item, compared against BeautyItem.id. It is 0 before any selection and
     * -1 after addAllItem.
     */
    public int selectedId;
    /**
     * Optional callback set through setOnSelectListener. It hides the superclass field of the same
     * name, which the click handler and addAllItem reach as super.listener.
     */
    public OnFilterSelectListener listener;

    public FilterAdapter3(Context context) {
        this.context = context;
    }

    /**
     * Maps an item id to a string used to build the label's top-rounded background. Each case only
     * chooses which of two decoding helpers is applied to its literal. The chosen string goes to
     * createTopRoundedDrawable together with the context, and any id not listed falls to default.
     */
    private Drawable getItemBackground(int id) {
        final String str;
        switch (id) {
            case 6001:
                str = LoginResponse.decodeString("");
                break;
            case 6002:
                str = ShapeDrawables.decryptString("");
                break;
            case 6003:
                str = LoginResponse.decodeString("");
                break;
            case 6004:
                str = ShapeDrawables.decryptString("");
                break;
            case 6005:
                str = LoginResponse.decodeString("");
                break;
            case 6006:
                str = ShapeDrawables.decryptString("");
                break;
            case 6007:
                str = LoginResponse.decodeString("");
                break;
            case 6008:
                str = ShapeDrawables.decryptString("");
                break;
            case 6009:
                str = LoginResponse.decodeString("");
                break;
            // Consecutive ids in a grouped run share one call and so get the same background;
            // adding an id to a group gives it that group's background.
            case 6010:
            case 6011:
            case 6012:
            case 6013:
            case 6014:
            case 6015:
            case 6016:
                str = ShapeDrawables.decryptString("");
                break;
            case 6017:
            case 6018:
            case 6019:
                str = LoginResponse.decodeString("");
                break;
            case 6020:
            case 6021:
            case 6022:
            case 6023:
            case 6024:
            case 6025:
                str = ShapeDrawables.decryptString("");
                break;
            case 6026:
            case 6027:
            case 6028:
            case 6029:
            case 6030:
            case 6031:
                str = LoginResponse.decodeString("");
                break;
            case 6032:
            case 6033:
            case 6034:
            case 6035:
            case 6036:
            case 6037:
            case 6038:
                str = ShapeDrawables.decryptString("");
                break;
            case 6039:
                str = LoginResponse.decodeString("");
                break;
            case 6040:
            case 6041:
            case 6042:
            case 6043:
            case 6044:
            case 6045:
                str = ShapeDrawables.decryptString("");
                break;
            case 6046:
            case 6047:
            case 6048:
            case 6049:
            case 6050:
            case 6051:
            case 6052:
                str = LoginResponse.decodeString("");
                break;
            case 6053:
            case 6054:
            case 6055:
                str = ShapeDrawables.decryptString("");
                break;
            // Any id not listed above lands here, including 6000 from addAllItem.
            default:
                str = LoginResponse.decodeString("");
                break;
        }
        return ShapeDrawables.createTopRoundedDrawable(context, str);
    }

    public void setOnSelectListener(OnFilterSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    public BeautyItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Changes the highlight without redrawing, so rows show it only after they are rebound.
     */
    public void updateSelectedId(int id) {
        this.selectedId = id;
    }

    /**
     * list must not be null. When several items are flagged selected, the last one wins. When none
     * is, selectedId keeps its earlier value. notifyDataSetChanged then rebinds every row.
     */
    public void setItems(List<BeautyItem> list) {
        items = list;
        for (int i = 0; i < list.size(); i++) {
            BeautyItem item = list.get(i);
            if (item.selected) {
                selectedId = item.id;
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_filter_solrolor, parent, false);
        return new FilterViewHolder(view);
    }

    /**
     * The cast relies on onCreateViewHolder always producing a FilterViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder h = (FilterViewHolder) holder;
        BeautyItem feature = items.get(position);
        h.pic.setImageDrawable(getItemIcon(feature.id));
        h.name.setBackground(getItemBackground(feature.id));
        h.name.setText(feature.name);
        // The selected row gets createRoundedDrawable and every other row gets the accent variant.
        // This is decided at bind time, so a selection change shows only after rows are rebound.
        GradientDrawable drawable = feature.id == selectedId ? ShapeDrawables.createRoundedDrawable(context) : ShapeDrawables.createRoundedAccentDrawable(context);
        h.root.setBackground(drawable);
        // The listener captures this row's feature, so a recycled holder gets a new listener on
        // each bind.
        h.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the already selected row does nothing, so listeners fire only on a
                // change.
                if (selectedId == feature.id) {
                    return;
                }
                selectedId = feature.id;
                // The superclass listener is notified before the local one, and the local one is
                // skipped when null.
                FilterAdapter3.super.listener.onSubSelected(feature);
                if (listener != null) {
                    listener.onItemSelected(feature);
                }
                // Redraws all rows, which is how the previously selected row loses its highlight.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Uses the same id-to-string scheme as getItemBackground, but every id from 6001 to 6055 has
     * its own case. The string is passed with the context to AppFileUtils.loadAssetDrawable, and
     * that drawable is returned.
     */
    public final Drawable getItemIcon(int id) {
        final String assetsPath;
        switch (id) {
            case 6001:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6002:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6003:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6004:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6005:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6006:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6007:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6008:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6009:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6010:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6011:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6012:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6013:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6014:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6015:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6016:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6017:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6018:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6019:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6020:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6021:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6022:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6023:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6024:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6025:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6026:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6027:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6028:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6029:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6030:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6031:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6032:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6033:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6034:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6035:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6036:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6037:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6038:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6039:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6040:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6041:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6042:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6043:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6044:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6045:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6046:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6047:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6048:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6049:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6050:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6051:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6052:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6053:
                assetsPath = LoginResponse.decodeString("");
                break;
            case 6054:
                assetsPath = ShapeDrawables.decryptString("");
                break;
            case 6055:
                assetsPath = LoginResponse.decodeString("");
                break;
            // Unlisted ids, 6000 among them, use this branch.
            default:
                assetsPath = ShapeDrawables.decryptString("");
                break;
        }
        return AppFileUtils.loadAssetDrawable(context, assetsPath);
    }

    /**
     * Linear search for the item whose id equals selectedId. It returns null when none matches,
     * for example after addAllItem sets the id to -1 and no item has that id.
     */
    @Override
    public BeautyItem getSelected() {
        for (BeautyItem item : items) {
            if (item.id == selectedId) {
                return item;
            }
        }
        return null;
    }

    /**
     * Clears the highlight and reports a new item with id 6000 and categoryId 5 to the superclass
     * listener. The local listener is not called, and items is left unchanged.
     */
    public void addAllItem() {
        selectedId = -1;
        BeautyItem item = new BeautyItem();
        item.id = 6000;
        item.categoryId = 5;
        super.listener.onSubSelected(item);
        notifyDataSetChanged();
    }

    /**
     * Local callback that receives the clicked item after the superclass listener has been
     * notified.
     */
    public interface OnFilterSelectListener {

        void onItemSelected(BeautyItem item);
    }

    /**
     * Inner class holding the row's views, found once when the holder is created so that binding
     * avoids repeated lookups.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {

        public final RoundImageView pic;

        public final ImageView logo;

        public final TextView name;

        public final View root;

        public FilterViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.iv_pic);
            logo = itemView.findViewById(R.id.iv_logo);
            name = itemView.findViewById(R.id.tv_name);
            root = itemView.findViewById(R.id.ll_root);
        }
    }
}
