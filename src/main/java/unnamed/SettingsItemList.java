/*
 * Settings group whose registerItems adds thirteen entries, alternating labels from DialogHelper
 * and ColorStrings. The first three entries get MethodProxy handlers. The rest get ParamItem
 * values whose initial value is a null string, an empty list, or one value built by
 * ItemDefaults.factory.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class SettingsItemList extends BaseSettings {
    @Override
    public String getName() {
        return ColorStrings.get("");
    }

    public SettingsItemList(Context context) {
        super(context);
    }

    @Override
    public String getLabel() {
        return "";
    }

    @Override
    public void registerItems() {
        addItem(DialogHelper.get(""), new MethodProxy(owner, -1));
        addItem(ColorStrings.get(""), new MethodProxy(owner, -1));
        addItem(DialogHelper.get(""), new MethodProxy(owner, -1));
        addItem(ColorStrings.get(""), new ParamItem(owner, (String) null));
        addItem(DialogHelper.get(""), new ParamItem(owner, (String) null));
        // The only entry whose starting value is computed, from ItemDefaults.factory and the
        // current ItemDefaults.source value.
        addItem(ColorStrings.get(""), new ParamItem(owner, ItemDefaults.factory.build(0, "", ItemDefaults.source.get())));
        addItem(DialogHelper.get(""), new ParamItem(owner, (String) null));
        addItem(ColorStrings.get(""), new ParamItem(owner, (String) null));
        addItem(DialogHelper.get(""), new ParamItem(owner, (String) null));
        addItem(ColorStrings.get(""), new ParamItem(owner, (List<String>) Collections.EMPTY_LIST));
        addItem(DialogHelper.get(""), new ParamItem(owner, (String) null));
        addItem(ColorStrings.get(""), new ParamItem(owner, (String) null));
        addItem(DialogHelper.get(""), new ParamItem(owner, (List<String>) Collections.EMPTY_LIST));
    }

    /**
     * The int argument is ignored; it builds the same list as the single-argument constructor.
     */
    public SettingsItemList(Context context, int i) {
        super(context);
    }
}
