/*
 * Hosts the server side inside a content provider. onCreate builds the MultServerManager and gives
 * the context to each center singleton that the manager exposes. call hands that manager back in a
 * Bundle when the method name matches, so a caller can get the server binder through one provider
 * call instead of a service binding. The query, insert, update, delete and type operations do
 * nothing and return null or zero.
 */
package com.welnovia.lib.component;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.weltanix.lib.beautybiz.draft.DraftManager;

import unnamed.AccountCenter;
import unnamed.ActivityManagerStub;
import unnamed.AppProcessManager;
import unnamed.JobCenter;
import unnamed.ModuleInitializer;
import unnamed.NotificationCenter;
import unnamed.OtherCenter;
import unnamed.PackageCenter;
import unnamed.PackageInfoUtils;
import unnamed.PendingIntentCenter;
import unnamed.PluginInstaller;
import unnamed.ProcessServiceProxy;
import unnamed.ServiceBinderBundle;
import unnamed.UserCenter;

public final class MultContentProvider extends ContentProvider {
    private MultServerManager mMultServerManager;
    
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Only this one decoded method name is served; any other name returns null, and the client
        // in this package skips a null bundle.
        if (DraftManager.xorDecode("").equals(method)) {
            return ServiceBinderBundle.toBundle(mMultServerManager);
        }
        return null;
    }
    
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
    
    @Override
    public String getType(Uri uri) {
        return null;
    }
    
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }
    
    @Override
    public boolean onCreate() {
        Context context = getContext();
        // The manager holds no state of its own and only returns the center singletons, so
        // creating it before they get their context is harmless.
        mMultServerManager = new MultServerManager();
        // Cached package info is released before any center receives the context.
        PackageInfoUtils.getInstance().release();
        PackageCenter.getInstance().attachContext(context);
        ActivityManagerStub.getInstance().init(context);
        PendingIntentCenter.getInstance().attachContext(context);
        AppProcessManager.getInstance().attachContext(context);
        ProcessServiceProxy.getInstance().attachContext(context);
        OtherCenter.getInstance().attachContext(context);
        UserCenter.getInstance().attachContext(context);
        PluginInstaller.getInstance().attachContext(context);
        ModuleInitializer.getInstance().init(context);
        NotificationCenter.getInstance().attachContext(context);
        // syncCache follows PluginInstaller's attachContext, so the installer has a context when
        // it syncs.
        PluginInstaller.getInstance().syncCache();
        AccountCenter.getInstance().attachContext(context);
        JobCenter.getInstance().attachContext(context);
        // Returning true tells the system the provider loaded successfully.
        return true;
    }
    
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return null;
    }
    
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
