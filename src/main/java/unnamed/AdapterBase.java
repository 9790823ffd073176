package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.solrolor.lib.widget.BaseBeautyBar;

/**
 * Base of the floating panel's item adapters: holds the bar's listener told of each chosen item.
 */
public abstract class AdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public BaseBeautyBar.OnBeautySubSelectListener listener;

    public AdapterBase() {
    }

    public AdapterBase(int flags) {
    }

    public void setSubSelectListener(BaseBeautyBar.OnBeautySubSelectListener listener) {
        this.listener = listener;
    }

    public abstract BeautyItem getSelected();
}
