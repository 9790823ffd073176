// Stand-in for the cloning engine's core service: binds clients to the server manager.
package com.welnovia.lib.component;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MultCoreService extends Service {
    private final MultServerManager manager = new MultServerManager();

    @Override
    public IBinder onBind(Intent intent) {
        return manager;
    }
}
