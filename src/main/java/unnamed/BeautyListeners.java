package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the beauty item adapters (FilterAdapter2 calls it BeautyAdapter): holds the listener
 * told of each chosen item and marks VIP items with their logo.
 */
public abstract class BeautyListeners extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OnBeautySubSelectListener listeners;

    public BeautyListeners(int flags) {
    }

    public void setListener(OnBeautySubSelectListener listener) {
        this.listeners = listener;
    }

    public void setOnBeautySubSelectListener(OnBeautySubSelectListener listener) {
        setListener(listener);
    }

    /** Shows the VIP logo on items that need VIP. */
    public void loadLogo(Context context, ImageView logoView, int id) {
        if (logoView != null) {
            logoView.setVisibility(StringDecoder.isVipItem(context, id) ? View.VISIBLE : View.GONE);
        }
    }

    public abstract BeautyItem getSelectedItem();

    public interface OnBeautySubSelectListener {
        void onItemSelected(BeautyItem item);
    }
}
