/*
 * Backs a RecyclerView list of BeautyItem entries with a single selection. setItems stores the
 * list and, when the current selection is not in a non-empty list, selects the first item and
 * tells the listener. onBindViewHolder styles each row by comparing it to selectedItem by
 * reference, and tapping a row moves the selection, tells the listener and redraws every row.
 * selectedItem is the only shared state, read by getSelected and by every bind.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltanix.lib.netwokbiz.bean.UpgradeResponse;

import java.util.List;

public class FilterAdapter  extends AdapterBase {
    public final Context context;
    /**
     * Binding compares rows to this with ==, so an equal but distinct instance is not drawn as
     * selected.
     */
    public BeautyItem selectedItem;
    public List<BeautyItem> items;
    public FilterAdapter(Context context) {
        // items stays null until setItems runs, and getItemCount treats that as an empty list.
        super(0);
        this.context = context;
    }

    @Override
    public BeautyItem getSelected() {
        return selectedItem;
    }

    public void setItems(List<BeautyItem> items) {
        this.items = items;
        // A null or empty list leaves selectedItem unchanged, even though no row then shows it.
        if (items != null && items.size() > 0) {
            // contains uses equals, so a new list holding an equal item keeps the old selection
            // object. Only when no element equals it does the selection reset to index 0. Example:
            // old selection A and new list [B, C] select B and fire onSubSelected(B).
            if (!items.contains(selectedItem)) {
                selectedItem = items.get(0);
                if (listener != null) {
                    listener.onSubSelected(selectedItem);
                }
            }
        }
        // Redraws all rows whether or not the selection moved.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                ResourceIds.Layout.item_jzwg_solrolor,

                parent,
                false
        );
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final BeautyItem item = items.get(position);
        // Selected rows get the pill drawable and the others the solid pill; the icon, text color
        // and selected state below follow the same reference test.
        GradientDrawable bgNormalDrawable = (selectedItem == item) ? ShapeDrawables.createPillDrawable(context) : ShapeDrawables.createPillSolidDrawable(context);
        itemViewHolder.rootView.setBackground(bgNormalDrawable);
        itemViewHolder.imageView.setImageDrawable(createDrawable(item.icon, selectedItem == item));
        itemViewHolder.nameView.setText(item.name);
        // Both colors are strings passed to Color.parseColor, which throws
        // IllegalArgumentException for a string that is not a valid color.
        int color = (selectedItem == item) ? Color.parseColor(ColorStrings.selectedColor("")) : Color.parseColor(UpgradeResponse.decode(""));
        itemViewHolder.nameView.setTextColor(color);
        itemViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing, so the listener fires
                // only on a real change.
                if(selectedItem == item){
                    return;
                }
                selectedItem = item;
                listener.onSubSelected(selectedItem);
                // A full refresh restyles both the old and the new selected rows.
                notifyDataSetChanged();
            }
        });
        // The selected state also drives any state-list drawables in the row layout.
        itemViewHolder.rootView.setSelected(selectedItem == item);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Loads the row icon from assets. Each style code, and any other value through default,
     * returns the selected-state asset when isSelected is true and the other asset otherwise.
     */
    public final Drawable createDrawable(int style, boolean isSelected) {
        switch (style) {
            case 5001:
                return isSelected ? AppFileUtils.loadAssetDrawable(context, ColorStrings.selectedColor("")) : AppFileUtils.loadAssetDrawable(context, UpgradeResponse.decode(""));
            case 5002:
                return isSelected ? AppFileUtils.loadAssetDrawable(context, ColorStrings.selectedColor("")) : AppFileUtils.loadAssetDrawable(context, UpgradeResponse.decode(""));
            case 5003:
                return isSelected ? AppFileUtils.loadAssetDrawable(context, ColorStrings.selectedColor("")) : AppFileUtils.loadAssetDrawable(context, UpgradeResponse.decode(""));
            case 5004:
                return isSelected ? AppFileUtils.loadAssetDrawable(context, ColorStrings.selectedColor("")) : AppFileUtils.loadAssetDrawable(context, UpgradeResponse.decode(""));
            case 5005:
                return isSelected ? AppFileUtils.loadAssetDrawable(context, ColorStrings.selectedColor("")) : AppFileUtils.loadAssetDrawable(context, UpgradeResponse.decode(""));
            case 5006:
                return isSelected ? AppFileUtils.loadAssetDrawable(context, ColorStrings.selectedColor("")) : AppFileUtils.loadAssetDrawable(context, UpgradeResponse.decode(""));
            case 5007:
                return isSelected ? AppFileUtils.loadAssetDrawable(context, ColorStrings.selectedColor("")) : AppFileUtils.loadAssetDrawable(context, UpgradeResponse.decode(""));
            case 5008:
                return isSelected ? AppFileUtils.loadAssetDrawable(context, ColorStrings.selectedColor("")) : AppFileUtils.loadAssetDrawable(context, UpgradeResponse.decode(""));
            case 5009:
                return isSelected ? AppFileUtils.loadAssetDrawable(context, ColorStrings.selectedColor("")) : AppFileUtils.loadAssetDrawable(context, UpgradeResponse.decode(""));
            case 5010:
                return isSelected ? AppFileUtils.loadAssetDrawable(context, ColorStrings.selectedColor("")) : AppFileUtils.loadAssetDrawable(context, UpgradeResponse.decode(""));
            case 5011:
                return isSelected ? AppFileUtils.loadAssetDrawable(context, ColorStrings.selectedColor("")) : AppFileUtils.loadAssetDrawable(context, UpgradeResponse.decode(""));
            case 5012:
                return isSelected ? AppFileUtils.loadAssetDrawable(context, ColorStrings.selectedColor("")) : AppFileUtils.loadAssetDrawable(context, UpgradeResponse.decode(""));
            case 5013:
                return isSelected ? AppFileUtils.loadAssetDrawable(context, ColorStrings.selectedColor("")) : AppFileUtils.loadAssetDrawable(context, UpgradeResponse.decode(""));
            case 5014:
                return isSelected ? AppFileUtils.loadAssetDrawable(context, ColorStrings.selectedColor("")) : AppFileUtils.loadAssetDrawable(context, UpgradeResponse.decode(""));
            case 5015:
                return isSelected ? AppFileUtils.loadAssetDrawable(context, ColorStrings.selectedColor("")) : AppFileUtils.loadAssetDrawable(context, UpgradeResponse.decode(""));
            case 5016:
                return isSelected ? AppFileUtils.loadAssetDrawable(context, ColorStrings.selectedColor("")) : AppFileUtils.loadAssetDrawable(context, UpgradeResponse.decode(""));
            case 5017:
                return isSelected ? AppFileUtils.loadAssetDrawable(context, ColorStrings.selectedColor("")) : AppFileUtils.loadAssetDrawable(context, UpgradeResponse.decode(""));
            default:
                return isSelected ? AppFileUtils.loadAssetDrawable(context, ColorStrings.selectedColor("")) : AppFileUtils.loadAssetDrawable(context, UpgradeResponse.decode(""));
        }
    }

    /**
     * Looks up the row's root, name and icon views once, so binding does not search the layout
     * again.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final TextView nameView;
        public final ImageView imageView;

        public ItemViewHolder(View view) {
            super(view);
            rootView = view.findViewById(ResourceIds.Id.ll_root);
            nameView = view.findViewById(ResourceIds.Id.tv_name);
            imageView = view.findViewById(ResourceIds.Id.iv_pic);
        }
    }
}
