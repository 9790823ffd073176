/*
 * Supplies a required configuration entry whose JSON form is buildJson called with two fixed
 * arguments; it never reports itself as optional.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierConfigInfo extends BaseConfigInfo {
    public CashierConfigInfo() {}

    @Override
    public JSONObject toJson() throws JSONException {
        return buildJson("cashier", "main");
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    public CashierConfigInfo(int i) {}
}
