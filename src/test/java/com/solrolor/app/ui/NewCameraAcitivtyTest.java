package com.solrolor.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;

import com.faceunity.wrapper.faceunity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.util.Map;

import unnamed.AppGlobals;
import unnamed.BeautyConfig2;
import unnamed.BeautyItem;
import unnamed.BeautyPanel;
import unnamed.FaceBeautifier;
import unnamed.FloatButtonManager;

@RunWith(RobolectricTestRunner.class)
public class NewCameraAcitivtyTest {

    // The camera screen carries the floating ball; a value the panel stores for an item (skin
    // smoothing, 2001) is applied to the next preview frame through FaceBeautifier and reaches
    // the FaceUnity stand-in. Opening the panel stops on a hidden colour (see README).
    @Test
    public void floatingBallAndPanelValueReachTheRenderer() throws Exception {
        AppGlobals.appContext = RuntimeEnvironment.getApplication();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        NewCameraAcitivty activity = Robolectric.buildActivity(NewCameraAcitivty.class).setup().get();

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View ball = decor.findViewWithTag(FloatButtonManager.FLOAT_VIEW_TAG);
        assertNotNull(ball);
        Throwable stop = null;
        try {
            activity.floatButtonManager.triggerClick();
        } catch (RuntimeException e) {
            stop = e;
        }
        // The panel's seek bar takes its colours from undecoded strings: Color.parseColor("").
        while (stop != null && !(stop instanceof StringIndexOutOfBoundsException)) {
            stop = stop.getCause();
        }
        assertNotNull(stop);

        BeautyItem smoothing = new BeautyItem(2001);
        smoothing.categoryId = 2;
        new BeautyPanel(activity, activity).onBeautyChanged(smoothing, 80);
        assertEquals(80, BeautyConfig2.getInstance().getValue(activity, 2001));

        Camera.Size size = activity.camera.getParameters().getPreviewSize();
        shadowOf(activity.camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        assertTrue(activity.lastFrame != null);
        Map<String, Object> params = faceunity.items.get(FaceBeautifier.beautyItemHandle);
        assertEquals(80 * 6 / 100.0, ((Number) params.get("blur_level")).doubleValue(), 1e-4);
        assertEquals(4.0, ((Number) params.get("face_shape")).doubleValue(), 1e-4);
        // The proxied callback answers Object's methods, which come with no arguments.
        assertNotNull(activity.previewCallback.toString());
    }
}
