/*
 * Connects a Camera's preview to the holder of the SurfaceView passed in at construction. The
 * constructor registers this object as that holder's callback. setCamera stores the camera and
 * points its preview at the holder. The surface callbacks restart the preview when the surface is
 * created and stop it when the surface is destroyed. The camera field is the only state these
 * paths share; it may be null, and each path checks for that before using it.
 */
package com.dalvevik.lovesmenot.daisy.Utils;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * Shows the camera's preview on the given SurfaceView. The camera is handed over with
 * setCamera, and let go with setCamera(null).
 */
public class CameraPreview extends ViewGroup implements SurfaceHolder.Callback {

    /**
     * Belongs to the SurfaceView given to the constructor, not to this ViewGroup; the preview is
     * drawn there.
     */
    private final SurfaceHolder holder;
    private Camera camera;

    public CameraPreview(Context context, SurfaceView surfaceView) {
        super(context);
        holder = surfaceView.getHolder();
        // From here on, surfaceCreated and surfaceDestroyed fire for that SurfaceView, whether or
        // not a camera has been set yet.
        holder.addCallback(this);
    }

    /** Hands the camera over; the screen that owns it starts and stops its preview. */
    public void setCamera(Camera camera) {
        this.camera = camera;
        // Also runs for null; the helper then returns false and touches nothing, so
        // setCamera(null) only drops the reference.
        setPreviewDisplay();
    }

    /**
     * Returns true only when a camera is set and accepted the holder as its display, which
     * surfaceCreated needs before it may start the preview.
     */
    private boolean setPreviewDisplay() {
        if (camera == null) {
            return false;
        }
        try {
            camera.setPreviewDisplay(holder);
            return true;
        } catch (IOException e) {
            Log.e("CameraPreview", "preview display not set", e);
            return false;
        }
    }

    /** A surface made anew (after surfaceDestroyed stopped the preview) gets the preview back. */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (setPreviewDisplay()) {
            camera.startPreview();
        }
    }

    /**
     * Size and format changes are ignored; the preview keeps running as surfaceCreated set it up.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // With no camera set, or after setCamera(null), there is nothing to stop.
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /**
     * This class adds no children, so there is nothing to place.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
