/*
 * Registers upgrade-related defaults in BaseSettings: twelve pairs of MethodProxy items, each pair
 * keyed once by UpgradeRequest.decodeXorString and once by ConfigKeys, then a list-valued
 * ParamItem and two more proxies. The tag and name come from the same two string sources. clear
 * drops this object's items before the base class clears.
 */
package unnamed;

import android.content.Context;

import com.weltanix.lib.netwokbiz.bean.UpgradeRequest;

import java.util.Arrays;

public class UpgradeSettings extends BaseSettings {
    public UpgradeSettings(Context context) {
        super(context);
    }

    @Override
    public void addDefaultSettings() {
        {{
            addItem(UpgradeRequest.decodeXorString(""), new MethodProxy(context, -2));
            addItem(ConfigKeys.get(""), new MethodProxy(context, -2));
        }}
        {{
            addItem(UpgradeRequest.decodeXorString(""), new MethodProxy(context, -2));
            addItem(ConfigKeys.get(""), new MethodProxy(context, -2));
        }}
        {{
            addItem(UpgradeRequest.decodeXorString(""), new MethodProxy(context, -2));
            addItem(ConfigKeys.get(""), new MethodProxy(context, -2));
        }}
        {{
            addItem(UpgradeRequest.decodeXorString(""), new MethodProxy(context, -2));
            addItem(ConfigKeys.get(""), new MethodProxy(context, -2));
        }}
        {{
            addItem(UpgradeRequest.decodeXorString(""), new MethodProxy(context, -2));
            addItem(ConfigKeys.get(""), new MethodProxy(context, -2));
        }}
        {{
            addItem(UpgradeRequest.decodeXorString(""), new MethodProxy(context, -2));
            addItem(ConfigKeys.get(""), new MethodProxy(context, -2));
        }}
        {{
            addItem(UpgradeRequest.decodeXorString(""), new MethodProxy(context, -2));
            addItem(ConfigKeys.get(""), new MethodProxy(context, -2));
        }}
        {{
            addItem(UpgradeRequest.decodeXorString(""), new MethodProxy(context, -2));
            addItem(ConfigKeys.get(""), new MethodProxy(context, -2));
        }}
        {{
            addItem(UpgradeRequest.decodeXorString(""), new MethodProxy(context, -2));
            addItem(ConfigKeys.get(""), new MethodProxy(context, -2));
        }}
        {{
            addItem(UpgradeRequest.decodeXorString(""), new MethodProxy(context, -2));
            addItem(ConfigKeys.get(""), new MethodProxy(context, -2));
        }}
        {{
            addItem(UpgradeRequest.decodeXorString(""), new MethodProxy(context, -2));
            addItem(ConfigKeys.get(""), new MethodProxy(context, -2));
        }}
        {{
            addItem(UpgradeRequest.decodeXorString(""), new MethodProxy(context, -2));
            // Unlike every other proxy in the grouped pairs, this final ConfigKeys entry is built
            // with -1 instead of -2.
            addItem(ConfigKeys.get(""), new MethodProxy(context, -1));
        }}
        // The default is a fixed-size list from Arrays.asList holding three strings, so it cannot
        // grow or shrink, though its elements can be replaced.
        addItem(UpgradeRequest.decodeXorString(""), new ParamItem(context, Arrays.asList(
                ConfigKeys.get(""),
                UpgradeRequest.decodeXorString(""),
                ConfigKeys.get("")
        )));
        // This is the only proxy built with a third argument, 3.
        addItem(UpgradeRequest.decodeXorString(""), new MethodProxy(context, -1, 3));
        addItem(ConfigKeys.get(""), new MethodProxy(context, -1));
    }

    @Override
    public String getTag() {
        return ConfigKeys.get("");
    }

    @Override
    public String getName() {
        return UpgradeRequest.decodeXorString("");
    }

    @Override
    public void clear() {
        // items is set to null first, so super.clear() runs with this field already null.
        items = null;
        super.clear();
    }

    public UpgradeSettings(Context context, int i) {
        super(context);
    }
}
