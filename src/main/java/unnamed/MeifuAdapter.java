package unnamed;

import android.content.Context;

/** Items of the Meifu bar. */
public class MeifuAdapter extends ItemListAdapter {
    public MeifuAdapter(Context context) {
        super(context, R.layout.item_meifu);
    }
}
