package unnamed;

import android.content.Context;

/**
 * Hidden-string decoder the first commit lacks: decode is a stand-in that decodes nothing
 * (returns its argument). isVipRequired / isVipItem are the VIP gate of the beauty items: an
 * item (id above 0) needs VIP unless the user is VIP; a module's off entry (1000, 3000, ...) is
 * no item.
 */
public class StringDecoder {

    public static String decode(String s) {
        return s;
    }

    public static boolean isVipRequired(Context context, int beautyId) {
        return beautyId > 0 && beautyId % 1000 != 0 && !IntentStrings.isVip(context);
    }

    public static boolean isVipItem(Context context, int id) {
        return isVipRequired(context, id);
    }
}
