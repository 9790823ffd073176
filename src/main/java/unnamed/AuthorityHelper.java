/*
 * Turns permission entries from the cached authority data into PermissionHandler objects, then
 * uses them to check, filter or act on those permissions. createHandler is the single point that
 * picks a handler from an entry's type and value; isAuthorized and filterByGranted both depend on
 * it. findByValue looks up one cached entry. An instance holds one entry plus a Context, and
 * handleModel branches on the entry's model: it either requests the permission through its handler
 * or opens PermissionHelperActivity with the entry serialized as JSON.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.gson.Gson;
import com.solrolor.app.ui.PermissionHelperActivity;
import com.solrolor.lib.bean.GetAuthorityDataResponse;

import java.util.ArrayList;
import java.util.List;

public class AuthorityHelper {


    public GetAuthorityDataResponse.DatasBean authority;
    public Context context;

    public AuthorityHelper(GetAuthorityDataResponse.DatasBean authority, Context context) {
        this.authority = authority;
        this.context = context;
    }




    /**
     * Returns false whenever createHandler yields null (a null entry, an unlisted type, or an
     * unlisted value), so such entries count as not authorized.
     */
    public static boolean isAuthorized(Context context, GetAuthorityDataResponse.DatasBean authority) {
        PermissionHandler handler = createHandler(authority);
        if (handler != null) {
            return handler.isGranted(context);
        }
        return false;
    }

    /** 根据 value 字段查找权限 */
    public static GetAuthorityDataResponse.DatasBean findByValue(Context context, String value) {
        // Returns null when the cache or its list is missing; entries are scanned in cache order,
        // so with duplicate values the earliest matching entry wins.
        GetAuthorityDataResponse authorityResponse = AppDataCache.getAuthorityData(context);
        if (authorityResponse != null && authorityResponse.getDatas() != null) {
            for (GetAuthorityDataResponse.DatasBean data : authorityResponse.getDatas()) {
                if (data.getValue().equals(value)) {
                    return data;
                }
            }
        }
        return null;
    }


    /**
     * For type 1 the value string picks the handler; for example, value "2" yields a
     * CameraPermissionHandler built with the entry's perid. Types 0 and 3 always get a
     * SpecialPermissionHandler whatever their value. Every other type, and any type-1 value not
     * listed, returns null.
     */
    public static PermissionHandler createHandler(GetAuthorityDataResponse.DatasBean authority) {
        if (authority == null) return null;

        if (authority.getType() == 1) {

            switch (authority.getValue()) {
                case "4":
                    return new NotificationPermissionHandler(authority.getPerid());
                case "5":
                    return new LocationPermissionHandler(authority.getPerid());
                case "1":
                    return new StoragePermissionHandler(authority.getPerid());
                case "2":
                    return new CameraPermissionHandler(authority.getPerid());
                case "3":
                    return new AudioPermissionHandler(authority.getPerid());
                case "6":
                    // Value "6" builds a channel handler only on API 26 (O) and above, where
                    // notification channels exist; below that it returns null, so the entry reads
                    // as not granted.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        return new NotificationChannelAction(authority.getPerid(), "message_channel_new_id");
                    }else {
                        return null;
                    }

                default:
                    return null;
            }
        }else if(authority.getType() == 3 ||authority.getType() == 0 ){

            return new SpecialPermissionHandler(authority.getPerid());
        }



        return null;
    }

    /**
     * Builds a fresh list on each call and returns it empty when the cache is missing. Entries
     * without a handler appear in neither the granted nor the denied result, so the two results
     * together can be smaller than the cache.
     */
    public static List<GetAuthorityDataResponse.DatasBean> filterByGranted(Context context, boolean granted) {
        List<GetAuthorityDataResponse.DatasBean> result = new ArrayList<>();

        GetAuthorityDataResponse authorityResponse = AppDataCache.getAuthorityData(context);
        if (authorityResponse == null || authorityResponse.getDatas() == null) {
            return result;
        }
        for (GetAuthorityDataResponse.DatasBean authority : authorityResponse.getDatas()) {
            PermissionHandler handler = createHandler(authority);
            if (handler == null) {
                continue;
            }
            boolean isGranted = handler.isGranted(context);
            if (isGranted == granted) {
                result.add(authority);
            }
        }

        return result;
    }




    /**
     * The whole entry is serialized with Gson into the "data" extra, so the receiving screen must
     * parse the same bean shape.
     */
    public final void openPermissionHelper() {
        Intent intent = new Intent(context, PermissionHelperActivity.class);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(authority);
        intent.putExtra("data", jsonStr);
        context.startActivity(intent);
    }

    /**
     * Only type 1 entries are requested here, even though createHandler also builds handlers for
     * types 0 and 3.
     */
    public final void requestByType() {
        if(authority.getType()==1){
            requestPermission();
        }
    }


    public final void requestPermission() {
        PermissionHandler handler = createHandler(authority);
        if (handler != null) {
            handler.request(context);
        }
    }

    /**
     * Model 1 requests directly, model 2 opens the helper screen, and any other model or a null
     * entry does nothing.
     */
    public void handleModel() {
        if(authority == null) return;

        //这里分支，不同处理
        if (authority.getModel() == 1) {
            requestByType();
            return;
        }

        if (authority.getModel() == 2) {
            openPermissionHelper();



        }
    }



}
