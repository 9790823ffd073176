/*
 * Routes open-API commands that arrive as a Bundle. Command 3 builds a request and command 4
 * builds a result; each goes to the matching callback method only when its arguments check out.
 * The return value says whether anything was delivered.
 */
package unnamed;

import android.os.Bundle;

public class RequestHandler implements OpenApiHandler {
   public RequestHandler() {
   }

   @Override
   public boolean dispatch(int command, Bundle bundle, OpenRecordCallback callback) {
      // A null bundle or callback, any other command, or failed argument checks all return false.
      if (bundle != null && callback != null) {
         if (command == 3) {
            OpenRecordMessages.Request request = new OpenRecordMessages.Request(bundle);
            if (request.checkArgs()) {
               callback.onRequest(request);
               return true;
            }
            return false;
         }

         if (command == 4) {
            OpenRecordResult result = new OpenRecordMessages.Result(bundle);
            if (result.checkArgs()) {
               callback.onResult(result);
               return true;
            }
         }
      }

      return false;
   }

   public RequestHandler(int i) {
   }
}
