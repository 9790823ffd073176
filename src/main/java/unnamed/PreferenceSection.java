/*
 * A settings section whose addSettings registers three entries, each backed by a MethodProxy built
 * from the context and -2; its title and summary come from key lookups.
 */
package unnamed;

import android.content.Context;

public class PreferenceSection extends BaseSettings {
    public PreferenceSection(Context context) {
        super(context);
    }

    @Override
    public void addSettings() {

        addSetting(ToStringKeys.get(""), new MethodProxy(context, -2));
        addSetting(TextKeys.get(""), new MethodProxy(context, -2));
        addSetting(ToStringKeys.get(""), new MethodProxy(context, -2));
    }

    @Override
    public String getTitle() {
        return TextKeys.get("");
    }

    @Override
    public String getSummary() {
        return ToStringKeys.get("");
    }

    public PreferenceSection(Context context, int i) {
        // The int argument is ignored.
        super(context);
    }
}
