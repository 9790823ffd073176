/*
 * Obtains the device OAID through MdidSdkHelper and reports it to one OaidCallback. initSdk or
 * initOaid registers this object as the listener, and the library later delivers the result
 * through OnSupport. A missing supplier or any exception reports an empty string. Otherwise a
 * non-empty OAID goes through StringUtils2.encode, and a null or empty one is reported unchanged.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class OaidProvider implements IIdentifierListener {
    public OaidCallback listener;

    public OaidProvider(OaidCallback callback) {
        this.listener = callback;
    }

    /**
     * 核心回调方法，处理异步获取的OAID
     */
    @Override
    public void OnSupport(boolean supported, IdSupplier idSupplier) {
        // 检查是否获取到有效信息
        if (idSupplier == null) {
            if (this.listener != null) {
                this.listener.onOaidObtained("");
            }
            return;
        }
        try {
            // 直接通过getter方法获取值
            String oaid = idSupplier.getOAID();

            if (this.listener != null) {
                // Only non-empty values are encoded, so "" reaches the callback as "" and null as
                // null.
                String finalOaid = (oaid != null && !oaid.isEmpty())
                        ? StringUtils2.encode(oaid)
                        : oaid;
                this.listener.onOaidObtained(finalOaid);
            }
        } catch (Exception e) {
            // Exceptions from getOAID or from encoding also report "", so the callback receives a
            // value on every path where a listener is set.
            if (this.listener != null) {
                this.listener.onOaidObtained("");
            }
        }
    }

    public final int initSdk(Context context) {
        // Returns the result code from MdidSdkHelper.InitSdk; initOaid makes the same call but
        // discards that code.
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    public void initOaid(Context context) {
        System.currentTimeMillis();
        MdidSdkHelper.InitSdk(context, true, this);
        System.currentTimeMillis();
    }

    /**
     * OAID获取结果的回调接口
     */
    public interface OaidCallback {
        void onOaidObtained(@NonNull String oaid);
    }
}
