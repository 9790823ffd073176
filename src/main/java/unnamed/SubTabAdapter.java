/*
 * A RecyclerView adapter that shows a list of BeautyItem entries, at most one of them selected by
 * id. Each bound row gets a preview image and a label background chosen from the item id. The row
 * root shows a selected or unselected background, and a click selects the item, tells the
 * listeners and redraws the list. The selection lives only in selectedId, so setItems, selectId
 * and resetToDefault all rebind every row through notifyDataSetChanged. The listeners field and
 * loadLogo come from BeautyListeners.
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

public class SubTabAdapter extends BeautyListeners {
    /**
     * Starts at 0 by Java default. resetToDefault sets it to -1, so no row is highlighted.
     */
    public int selectedId;
    /**
     * Stays null until setItems is called. getItemCount treats null as empty, but getSelectedItem
     * needs the list to be set.
     */
    public List<BeautyItem> items;
    public final Context context;

    public SubTabAdapter(Context context) {
        super(0);
        this.context = context;
    }


    /**
     * The list is stored rather than copied, and selectedId is kept, so a selection carries over
     * if its id is still in the new list.
     */
    public void setItems(List<BeautyItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void selectId(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    /**
     * A linear scan in which the first item with a matching id wins. It returns null when nothing
     * matches, for example after resetToDefault sets -1.
     */
    @Override
    public BeautyItem getSelectedItem() {
        for (BeautyItem item : items) {
            if (item.id == selectedId)
                return item;
        }
        return null;
    }

    /**
     * The rows lose their highlight, yet the listeners still receive a new item with id 3000 and
     * otherwise the defaults of BeautyItem(0).
     */
    public void resetToDefault() {
        this.selectedId = -1;
        BeautyItem defaultItem = new BeautyItem(0);
        defaultItem.id = 3000;
        listeners.onItemSelected(defaultItem);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.Layout.item_mz, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder h = (ItemViewHolder) holder;
        BeautyItem item = items.get(position);
        h.getPicView().setBackgroundResource(iconForId(item.id));
        h.nameView.setBackgroundResource(backgroundForId(item.id));

        h.nameView.setText(item.name);

        // The highlight compares ids, not positions, so it follows the item when the list is
        // reordered.
        h.rootView.setBackgroundResource(item.id == selectedId ?
                AppResources.Drawable2.yjmy_sub_selected_bg : AppResources.Drawable2.yjmy_sub_unselected_bg);

        // The lambda captures the item of this binding, and a later bind on the same holder
        // replaces the listener.
        h.rootView.setOnClickListener(v -> {
            // A click on the already selected item is ignored, so the listeners are not called
            // again for the same choice.
            if (selectedId == item.id) return;
            selectedId = item.id;
            listeners.onItemSelected(item);
            // A full rebind is needed so that the previously selected row also drops its
            // highlight.
            notifyDataSetChanged();
        });

        // The logo is loaded by the base-class helper, keyed on the item id.
        loadLogo(context, h.getLogoView(), item.id);
    }


    /**
     * Ids 3001 to 3022 each map to their own label background. Any other id, including 3000, falls
     * back to the background used for 3001.
     */
    public final int backgroundForId(int id) {
        switch (id) {
            case 3001:
                return AppResources.Drawable2.shap_taohua_bg;

            case 3002:
                return AppResources.Drawable2.shap_xiyou_bg;

            case 3003:
                return AppResources.Drawable2.shap_qintou_bg;

            case 3004:
                return AppResources.Drawable2.shap_nanyou_bg;

            case 3005:
                return AppResources.Drawable2.shap_jianlin_bg;

            case 3006:
                return AppResources.Drawable2.shap_nuandong_bg;

            case 3007:
                return AppResources.Drawable2.shap_hongfeng_bg;

            case 3008:
                return AppResources.Drawable2.shap_rose_bg;

            case 3009:
                return AppResources.Drawable2.shap_shaonv_bg;

            case 3010:
                return AppResources.Drawable2.shap_ziyun_bg;

            case 3011:
                return AppResources.Drawable2.shap_yanshimao_bg;

            case 3012:
                return AppResources.Drawable2.shap_renyu_bg;

            case 3013:
                return AppResources.Drawable2.shap_chuqiu_bg;

            case 3014:
                return AppResources.Drawable2.shap_qianzihe_bg;

            case 3015:
                return AppResources.Drawable2.shap_chaomo_bg;

            case 3016:
                return AppResources.Drawable2.shap_couju_bg;

            case 3017:
                return AppResources.Drawable2.shap_gangfeng_bg;

            case 3018:
                return AppResources.Drawable2.shap_xingan_bg;

            case 3019:
                return AppResources.Drawable2.shap_tianmei_bg;

            case 3020:
                return AppResources.Drawable2.shap_linjia_bg;

            case 3021:
                return AppResources.Drawable2.shap_oumei_bg;

            case 3022:
                return AppResources.Drawable2.shap_wumei_bg;

            default:
                return AppResources.Drawable2.shap_taohua_bg;
        }
    }

    // 根据子项id返回对应预览图资源
    private int iconForId(int id) {
        // Uses the same id range as backgroundForId. Unknown ids fall back to the icon used for
        // 3001.
        switch (id) {
            case 3001: return AppResources.Mipmap.ic_mz_taohua;
            case 3002: return AppResources.Mipmap.ic_mz_xiyou;
            case 3003: return AppResources.Mipmap.ic_mz_qingtou;
            case 3004: return AppResources.Mipmap.ic_mz_nanyou;
            case 3005: return AppResources.Mipmap.ic_mz_jianling;
            case 3006: return AppResources.Mipmap.ic_mz_nuandong;
            case 3007: return AppResources.Mipmap.ic_mz_hongfeng;
            case 3008: return AppResources.Mipmap.ic_mz_rose;
            case 3009: return AppResources.Mipmap.ic_mz_shaonv;
            case 3010: return AppResources.Mipmap.ic_mz_ziyun;
            case 3011: return AppResources.Mipmap.ic_mz_yanshimao;
            case 3012: return AppResources.Mipmap.ic_mz_renyu;
            case 3013: return AppResources.Mipmap.ic_mz_chuqiu;
            case 3014: return AppResources.Mipmap.ic_mz_qianzhihe;
            case 3015: return AppResources.Mipmap.ic_mz_chaomo;
            case 3016: return AppResources.Mipmap.ic_mz_couju;
            case 3017: return AppResources.Mipmap.ic_mz_gangfeng;
            case 3018: return AppResources.Mipmap.ic_mz_xingan;
            case 3019: return AppResources.Mipmap.ic_mz_tianmei;
            case 3020: return AppResources.Mipmap.ic_mz_linjia;
            case 3021: return AppResources.Mipmap.ic_mz_oumei;
            case 3022: return AppResources.Mipmap.ic_mz_wumei;
            default:  return AppResources.Mipmap.ic_mz_taohua;
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setItems has supplied a list.
        return items == null ? 0 : items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView picView;
        public final ImageView logoView;
        public final TextView nameView;
        public final View rootView;

        /**
         * The item_mz layout must contain all four view ids, or the matching fields stay null.
         */
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            picView = itemView.findViewById(AppResources.Id.iv_pic);
            logoView = itemView.findViewById(AppResources.Id.iv_logo);
            nameView = itemView.findViewById(AppResources.Id.tv_name);
            rootView = itemView.findViewById(AppResources.Id.ll_root);
        }

        public ImageView getPicView() {
            return picView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public View getRootView() {
            return rootView;
        }

        public ImageView getLogoView() {
            return logoView;
        }
    }
}
