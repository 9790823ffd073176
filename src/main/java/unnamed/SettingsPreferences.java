/*
 * Registers a fixed set of default settings in BaseSettings, each keyed by a string from
 * KeyProvider or NameProvider, and reports its tag and name from the same two providers.
 */
package unnamed;

import android.content.Context;

public class SettingsPreferences extends BaseSettings {
    public SettingsPreferences(Context context) {
        super(context);
    }

    @Override
    public void addDefaultSettings() {{
        // One boxed zero is shared by the three items that default to zero.
        Integer zero = Integer.valueOf(0);
        addItem(KeyProvider.get(""), new ParamItem(context, Integer.valueOf(-1)));
        addItem(NameProvider.get(""), new ParamItem(context, new byte[0]));
        // This item is registered with a null default rather than a typed value.
        addItem(KeyProvider.get(""), new ParamItem(context, null));
        addItem(NameProvider.get(""), new ParamItem(context, zero));
        addItem(KeyProvider.get(""), new ParamItem(context, zero));
        addItem(NameProvider.get(""), new ParamItem(context, zero));
        addItem(KeyProvider.get(""), new ParamItem(context, Boolean.FALSE));
    }}

    @Override
    public String getTag() {
        return NameProvider.get("");
    }

    @Override
    public String getName() {
        return KeyProvider.get("");
    }

    public SettingsPreferences(Context context, int i) {
        super(context);
    }
}
