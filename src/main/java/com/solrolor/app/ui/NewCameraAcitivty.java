/*
 * Runs a camera preview on a SurfaceView whose setup is split between the activity lifecycle and
 * the surface: onResume opens the camera and onPause releases it, while surfaceCreated and
 * surfaceDestroyed set and clear the shared holder. startPreview needs both the camera and the
 * holder, and it is called from both openCamera and surfaceCreated, so whichever comes second
 * starts the preview. Each preview frame reaches a callback that keeps the latest buffer in
 * lastFrame, wrapped in a dynamic proxy when ProxyFactory returns a handler. The switch button
 * flips cameraFacing and reopens the camera.
 */
package com.solrolor.app.ui;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.weltanix.app.ui.BaseActivity;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import unnamed.AppResources;
import unnamed.FloatButtonManager;
import unnamed.ProxyFactory;

/**
 * The camera with beauty: the preview's frames pass through the beauty handler (ProxyFactory /
 * FaceBeautifier), and the floating ball on the right opens the beauty panel.
 */
public class NewCameraAcitivty extends BaseActivity implements SurfaceHolder.Callback {
    public SurfaceView surfaceView;
    public TextView wxTip;
    public Camera camera;
    /**
     * Starts on the front camera; the switch button toggles it between front and back, and
     * openCamera takes the first camera index with this facing.
     */
    public int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    public SurfaceHolder holder;
    public Camera.PreviewCallback previewCallback;
    /**
     * Overwritten on every delivered frame; null until the first frame arrives.
     */
    public byte[] lastFrame;
    public final FloatButtonManager floatButtonManager = new FloatButtonManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.activity_new_camera);
        surfaceView = findViewById(AppResources.Id.surfaceView);
        // Registers this activity for surface events, so holder is filled in surfaceCreated rather
        // than here.
        surfaceView.getHolder().addCallback(this);
        wxTip = findViewById(AppResources.Id.tv_wx);
        findViewById(AppResources.Id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(AppResources.Id.camera_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraFacing = cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT
                        ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
                // Release must come first: openCamera returns early while camera is non-null, so
                // without it the old camera would stay in use.
                releaseCamera();
                openCamera();
            }
        });
        floatButtonManager.attachToCamera(this, this, wxTip);
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    /** Opens the camera facing cameraFacing; its frames go through the beauty handler. */
    public void openCamera() {
        // This guard makes a second call harmless while a camera is already held.
        if (camera != null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraFacing) {
                camera = Camera.open(i);
                break;
            }
        }
        // When no camera has the requested facing, camera stays null and no callback or preview is
        // set up.
        if (camera == null) {
            return;
        }
        Camera.PreviewCallback show = new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                lastFrame = data;
            }
        };
        // With no handler the plain callback is used; otherwise every PreviewCallback call goes
        // through the handler via a proxy that implements only that interface.
        InvocationHandler handler = ProxyFactory.createHandler(show, cameraFacing, this, "", false);
        previewCallback = handler == null ? show : (Camera.PreviewCallback) Proxy.newProxyInstance(
                getClassLoader(), new Class[]{Camera.PreviewCallback.class}, handler);
        camera.setPreviewCallback(previewCallback);
        startPreview();
    }

    public void startPreview() {
        // Called from openCamera and from surfaceCreated; whichever runs while the other's part is
        // missing does nothing, and the later one starts the preview.
        if (camera == null || holder == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void releaseCamera() {
        if (camera != null) {
            // The frame callback is cleared before stopping, and camera is set to null afterwards
            // so openCamera can open a camera again.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing holder keeps a later startPreview from attaching the destroyed surface.
        this.holder = null;
    }
}
