/*
 * A configuration that reports itself as disabled and builds its cashier settings through
 * BaseConfig.buildConfig with "cashier" and "main". Both constructors do nothing.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierConfig extends BaseConfig {
   public CashierConfig() {
   }

   @Override
   public boolean isEnabled() {
      return false;
   }

   @Override
   public JSONObject getCashierConfig() throws JSONException {
      return BaseConfig.buildConfig("cashier", "main");
   }

   public CashierConfig(int i) {
   }
}
