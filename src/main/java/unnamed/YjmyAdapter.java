package unnamed;

import android.content.Context;

/** Items of the Yjmy bar. */
public class YjmyAdapter extends ItemListAdapter {
    public YjmyAdapter(Context context) {
        super(context, R.layout.item_yjmy);
    }

    /** Turns the one-key preset off (1000). */
    public void resetToDefault() {
        clear(1000);
    }
}
