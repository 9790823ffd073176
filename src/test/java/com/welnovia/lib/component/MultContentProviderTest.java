package com.welnovia.lib.component;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.weltanix.lib.beautybiz.draft.DraftManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppProcessManager;
import unnamed.IMultServerManager;
import unnamed.PluginInstaller;
import unnamed.ProviderConstants;

@RunWith(RobolectricTestRunner.class)
public class MultContentProviderTest {

    // The provider starts the engine's centers and answers its call (the method as its decoder
    // yields it) with the server manager's binder, through which each center is reached.
    @Test
    public void callAnswersTheServerManagerBinder() throws Exception {
        MultContentProvider provider = Robolectric.setupContentProvider(MultContentProvider.class,
                ProviderConstants.AUTHORITY);
        Bundle answer = provider.call(DraftManager.xorDecode(""), null, null);
        IMultServerManager manager = IMultServerManager.MultServerManagerStub
                .asInterface(answer.getBinder("mult_servermanager"));
        assertTrue(manager.waitForReady());
        assertSame(AppProcessManager.getInstance(), manager.getProcessCenter());
        assertSame(PluginInstaller.getInstance(), manager.getAppCenter());
        assertSame(provider.getContext(), AppProcessManager.getInstance().context);
    }
}
