/*
 * Builds a record request (type 7) or response (type 8) from a Bundle and passes it to the
 * callback when its checkArgs succeeds. The method returns true only when the callback was
 * invoked. Null arguments, other types and failed validation all return false.
 */
package unnamed;

import android.os.Bundle;

import com.bytedance.sdk.open.douyin.model.OpenRecord;

public class OpenRecordHandler implements OpenApiHandler {

    public OpenRecordHandler() {
    }

    @Override
    public boolean handleRecord(int type, final Bundle bundle, final OpenRecordCallback callback) {
        if (bundle == null || callback == null) {
            return false;
        }

        switch (type) {
            case 8:
                // 处理录制响应
                OpenRecordResult mOpenRecordResult = new OpenRecord.Response(bundle);
                if (mOpenRecordResult.checkArgs()) {
                    callback.onResponse(mOpenRecordResult);
                    return true;
                }
                // Failed validation leaves the switch and reaches the final false, the same result
                // as an unknown type.
                break;
            case 7:
                // 处理录制请求
                OpenRecord.Request mOpenRecordRequest = new OpenRecord.Request(bundle);
                if (mOpenRecordRequest.checkArgs()) {
                    callback.onRequest(mOpenRecordRequest);
                    return true;
                }
                break;
            default:
                return false;
        }


        return false;
    }

    public OpenRecordHandler(int ignored) {
    }
}
