/*
 * A Consumer that casts each value to String and passes it to IntentSanitizer.Ϳ. A value that is
 * not a String throws ClassCastException.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class SanitizerConsumer implements Consumer {
   public SanitizerConsumer() {
   }

   @Override
   public final void accept(Object value) {
      IntentSanitizer.Ϳ((String)value);
   }

   public SanitizerConsumer(int i) {
   }
}
