package unnamed;

import android.content.Context;

/** Items of the Gaoguai bar. */
public class GaoguaiAdapter extends ItemListAdapter {
    public GaoguaiAdapter(Context context) {
        super(context, R.layout.item_gaoguai);
    }

    /** Takes the sticker off (8000). */
    public void clearSelection() {
        clear(8000);
    }
}
