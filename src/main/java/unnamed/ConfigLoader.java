/*
 * Requests remote configuration through the request machinery of BaseSettings. Parameters come
 * from ConfigInfoRequest.buildParams and the request path from ZipUtils.charFlip. load passes an
 * InvocationArgIndexHandler, built from target and 0, as the response handler.
 */
package unnamed;

import android.content.Context;

import com.weltanix.lib.netwokbiz.bean.ConfigInfoRequest;

/**
 * 加载远程配置数据
 */
public class ConfigLoader extends BaseSettings {

    public ConfigLoader(Context appCtx) {
        super(appCtx);
    }

    /**
     * 加载远程数据
     */
    @Override
    public void load() {
        String requestParams = ConfigInfoRequest.buildParams("");
        request(requestParams, new InvocationArgIndexHandler(target, 0));

    }

    /**
     * 获取请求路径
     */
    @Override
    public String getRequestPath() {
        return ZipUtils.charFlip("");
    }

    @Override
    public String getParams() {
        return ConfigInfoRequest.buildParams("");
    }

    public ConfigLoader(Context appCtx, int i) {
        super(appCtx);
    }
}
