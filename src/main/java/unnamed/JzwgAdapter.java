package unnamed;

import android.content.Context;

/** Items of the Jzwg bar. */
public class JzwgAdapter extends ItemListAdapter {
    public JzwgAdapter(Context context) {
        super(context, R.layout.item_jzwg);
    }
}
