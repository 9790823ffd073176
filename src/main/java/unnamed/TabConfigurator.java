/*
 * Registers three tabs and supplies a primary tag and a secondary tag. Each tab is paired with a
 * new MethodProxy built from the context and -1. Every label and tag comes from the ConfigStrings
 * or CommandStrings decoders. The second constructor ignores its int argument.
 */
package unnamed;

import android.content.Context;

public class TabConfigurator extends BaseSettings {
    public TabConfigurator(Context context) {
        super(context);
    }

    @Override
    public void initTabs() {
        addTab(ConfigStrings.decode(""), new MethodProxy(context, -1));
        addTab(CommandStrings.decode(""), new MethodProxy(context, -1));
        addTab(ConfigStrings.decode(""), new MethodProxy(context, -1));
    }

    @Override
    public String getSecondaryTag() {
        return CommandStrings.decode("");
    }

    @Override
    public String getPrimaryTag() {
        return ConfigStrings.decode("");
    }

    public TabConfigurator(Context context, int i) {
        super(context);
    }
}
