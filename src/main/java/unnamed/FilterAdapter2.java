/*
 * RecyclerView adapter that lists filter items as rows, each with a rounded icon, a coloured name
 * label and a logo. It tracks one selection by item id rather than by position. Binding maps each
 * id to an icon resource and a label colour. A click on a row that is not selected stores its id,
 * notifies the inherited listeners and then the optional OnSelectListener, and redraws every row
 * so the highlight moves. clearSelection instead reports a placeholder item with id 6000, while
 * setItems and setSelectedId only replace state and refresh the views.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class FilterAdapter2 extends BeautyListeners {

    /**
     * May be null until setItems is called; getItemCount reports zero rows in that case.
     */
    public List<BeautyItem> items;
    /**
     * Compared against BeautyItem.id, not the adapter position; clearSelection sets it to -1.
     */
    public int selectedId;
    /**
     * Optional; it is notified after the inherited listeners, and only when a click changes the
     * selection.
     */
    public OnSelectListener listener;
    public final Context context;

    public FilterAdapter2(Context context) {
        super(0);
        this.context = context;
    }

    public BeautyItem getItem(int position) {
        return items.get(position);
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {

        public final ImageView picView;
        public final TextView nameView;
        public final View rootView;
        public final ImageView logoView;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            // View ids come from the item_filter layout inflated in onCreateViewHolder.
            this.picView = itemView.findViewById(R.id.iv_pic);
            this.logoView = itemView.findViewById(R.id.iv_logo);
            this.nameView = itemView.findViewById(R.id.tv_name);
            this.rootView = itemView.findViewById(R.id.ll_root);
        }
    }

    @NonNull
    @Override
    public FilterAdapter2.FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_filter, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder viewHolder = (FilterViewHolder) holder;
        BeautyItem item = items.get(position);

        // The 4 dp corner radius is converted to pixels, because RoundedCorners takes pixels.
        RoundedCorners roundedCorners = new RoundedCorners(ScreenUtils.dp2px(4.0F));
        // DiskCacheStrategy NONE keeps the decoded icon out of the disk cache, while
        // skipMemoryCache(false) still allows the memory cache.
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), roundedCorners)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(false);
        Glide.with(context)
                .asBitmap()
                .load(getIconRes(item.id))
                .apply(options)
                .into(viewHolder.picView);

        viewHolder.nameView.setBackground(createBackground(item.id));
        viewHolder.nameView.setText(item.name);

        // Only the row whose id equals selectedId gets the selected background; all other rows get
        // the unselected one.
        viewHolder.rootView.setBackgroundResource(item.id == selectedId
                ? R.drawable.yjmy_sub_selected_bg : R.drawable.yjmy_sub_unselected_bg);

        // The listener captures the item from this bind; rebinding the holder installs a new
        // listener for the new item.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is already selected does nothing, so a click can never
                // deselect an item.
                if (selectedId == item.id) {
                    return;
                }
                selectedId = item.id;
                // The inherited listeners are notified before the optional OnSelectListener.
                listeners.onItemSelected(item);
                if (listener != null) {
                    listener.onSelect(item);
                }
                // A full refresh is needed so the previously selected row is redrawn with the
                // unselected background.
                notifyDataSetChanged();
            }
        });
        loadLogo(context, viewHolder.logoView, item.id);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public BeautyItem getSelectedItem() {
        // Linear scan that returns the first item whose id matches. It returns null when nothing
        // matches, for example after clearSelection sets the id to -1.
        for (BeautyItem item : items) {
            if (item.id == selectedId) {
                return item;
            }
        }
        return null;
    }

    public void clearSelection() {
        // With -1 no row is highlighted, unless an item actually has id -1.
        selectedId = -1;
        // reports the reserved id 6000 to the listeners once nothing is selected
        BeautyItem beautyItem = new BeautyItem(0);
        beautyItem.id = 6000;
        listeners.onItemSelected(beautyItem);
        notifyDataSetChanged();
    }

    // background colour of the name label, by filter group
    public final Drawable createBackground(int id) {
        // Ids share colours by group: for example, 6002, 6007 and 6017 to 6019 all give #F28299.
        // Ids not listed, such as 6000, 6009 and 6053 to 6055, fall to the default #A591AF.
        String color;
        switch (id) {
            case 6001:
            case 6006:
            case 6010:
            case 6011:
            case 6012:
            case 6013:
            case 6014:
            case 6015:
            case 6016:
                color = "#C4CB63";
                break;

            case 6002:
            case 6007:
            case 6017:
            case 6018:
            case 6019:
                color = "#F28299";
                break;
            case 6003:
            case 6008:
            case 6020:
            case 6021:
            case 6022:
            case 6023:
            case 6024:
            case 6025:
                color = "#E69E79";
                break;
            case 6004:
            case 6026:
            case 6027:
            case 6028:
            case 6029:
            case 6030:
            case 6031:
                color = "#D6BF5E";
                break;
            case 6005:
            case 6032:
            case 6033:
            case 6034:
            case 6035:
            case 6036:
            case 6037:
            case 6038:
                color = "#849ADF";
                break;
            case 6039:
            case 6046:
            case 6047:
            case 6048:
            case 6049:
            case 6050:
            case 6051:
            case 6052:
                color = "#CEA4A4";
                break;
            case 6040:
            case 6041:
            case 6042:
            case 6043:
            case 6044:
            case 6045:
                color = "#CAB180";
                break;
            default:
                color = "#A591AF";
                break;
        }
        // The hex string is turned into a drawable for the label background.
        return DrawableUtils.createColorDrawable(context, color);
    }

    public void setSelectedId(int selectedId) {
        // Changes only the highlight; unlike a click, no listener is notified.
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public void setItems(List<BeautyItem> items) {
        // The list is stored as given rather than copied, so later changes to it show up only
        // after the next notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public final int getIconRes(int id) {
        // Each id from 6001 to 6055 has its own icon. Any other id, including the 6000 placeholder
        // from clearSelection, gets ic_mz_taohua.
        switch (id) {
            case 6001:
                return R.mipmap.ic_lj_bk_1;
            case 6002:
                return R.mipmap.ic_lj_bk_2;
            case 6003:
                return R.mipmap.ic_lj_bk_3;
            case 6004:
                return R.mipmap.ic_lj_bk_4;
            case 6005:
                return R.mipmap.ic_lj_bk_5;
            case 6006:
                return R.mipmap.ic_lj_bk_6;
            case 6007:
                return R.mipmap.ic_lj_bk_7;
            case 6008:
                return R.mipmap.ic_lj_bk_8;
            case 6009:
                return R.mipmap.ic_lj_bk_9;
            case 6010:
                return R.mipmap.ic_lj_zr_1;
            case 6011:
                return R.mipmap.ic_lj_zr_2;
            case 6012:
                return R.mipmap.ic_lj_zr_3;
            case 6013:
                return R.mipmap.ic_lj_zr_4;
            case 6014:
                return R.mipmap.ic_lj_zr_5;
            case 6015:
                return R.mipmap.ic_lj_zr_6;
            case 6016:
                return R.mipmap.ic_lj_zr_7;
            case 6017:
                return R.mipmap.ic_lj_sn_1;
            case 6018:
                return R.mipmap.ic_lj_sn_2;
            case 6019:
                return R.mipmap.ic_lj_sn_3;
            case 6020:
                return R.mipmap.ic_lj_tm_1;
            case 6021:
                return R.mipmap.ic_lj_tm_2;
            case 6022:
                return R.mipmap.ic_lj_tm_3;
            case 6023:
                return R.mipmap.ic_lj_tm_4;
            case 6024:
                return R.mipmap.ic_lj_tm_5;
            case 6025:
                return R.mipmap.ic_lj_tm_6;
            case 6026:
                return R.mipmap.ic_lj_yq_1;
            case 6027:
                return R.mipmap.ic_lj_yq_2;
            case 6028:
                return R.mipmap.ic_lj_yq_3;
            case 6029:
                return R.mipmap.ic_lj_yq_4;
            case 6030:
                return R.mipmap.ic_lj_yq_5;
            case 6031:
                return R.mipmap.ic_lj_yq_6;
            case 6032:
                return R.mipmap.ic_lj_hd_1;
            case 6033:
                return R.mipmap.ic_lj_hd_2;
            case 6034:
                return R.mipmap.ic_lj_hd_3;
            case 6035:
                return R.mipmap.ic_lj_hd_4;
            case 6036:
                return R.mipmap.ic_lj_hd_5;
            case 6037:
                return R.mipmap.ic_lj_hd_6;
            case 6038:
                return R.mipmap.ic_lj_hd_7;
            case 6039:
                return R.mipmap.ic_lj_ny_1;
            case 6040:
                return R.mipmap.ic_lj_ld_1;
            case 6041:
                return R.mipmap.ic_lj_ld_2;
            case 6042:
                return R.mipmap.ic_lj_ld_3;
            case 6043:
                return R.mipmap.ic_lj_ld_4;
            case 6044:
                return R.mipmap.ic_lj_ld_5;
            case 6045:
                return R.mipmap.ic_lj_ld_6;
            case 6046:
                return R.mipmap.ic_lj_om_1;
            case 6047:
                return R.mipmap.ic_lj_om_2;
            case 6048:
                return R.mipmap.ic_lj_om_3;
            case 6049:
                return R.mipmap.ic_lj_om_4;
            case 6050:
                return R.mipmap.ic_lj_om_5;
            case 6051:
                return R.mipmap.ic_lj_om_6;
            case 6052:
                return R.mipmap.ic_lj_om_7;
            case 6053:
                return R.mipmap.ic_lj_jp_1;
            case 6054:
                return R.mipmap.ic_lj_jp_2;
            case 6055:
                return R.mipmap.ic_lj_jp_3;
            default:
                return R.mipmap.ic_mz_taohua;
        }
    }

    /**
     * Invoked from a row click only when the clicked id differs from the current selection.
     */
    public interface OnSelectListener {
        void onSelect(BeautyItem beautyItem);
    }
}
