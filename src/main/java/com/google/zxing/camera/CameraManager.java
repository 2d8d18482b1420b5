package com.google.zxing.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Owns the camera for the scan screens: opens it on a preview surface, starts and stops the
 * preview, and hands one preview frame to a decode handler on request.
 *
 * The camera itself is a plain stand-in ({@link Camera}): it has no hardware, and the frames it
 * captures are images fed to it with {@link #feedFrame(Bitmap)}. Each fed image is one frame; it
 * goes to the pending frame request, or waits for the next one. A frame is handed on as a camera
 * preview frame is: NV21 bytes in Message.obj, the width in arg1 and the height in arg2.
 */
public final class CameraManager {

    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private boolean previewing;
    private Handler previewHandler;
    private int previewMessage;

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    private CameraManager(Context context) {
        this.context = context;
    }

    /**
     * Opens the camera and shows its preview on the holder's surface. Like the hardware camera,
     * it cannot be opened without the CAMERA permission (RuntimeException).
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            if (context.checkPermission(Manifest.permission.CAMERA, Process.myPid(), Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                throw new RuntimeException("Fail to connect to camera service");
            }
            camera = new Camera();
        }
        if (holder == null) {
            throw new IOException("no preview surface");
        }
        camera.previewDisplay = holder;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            previewing = false;
            previewHandler = null;
        }
    }

    public synchronized boolean isPreviewing() {
        return previewing;
    }

    /**
     * Asks for one preview frame: it is sent to handler as message what, as soon as the camera has
     * one.
     */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = what;
            deliverFrame();
        }
    }

    /** Turns the torch on or off; a no-op without an open camera. */
    public synchronized void setTorch(boolean on) {
        if (camera != null) {
            camera.torch = on;
        }
    }

    public synchronized boolean isTorchOn() {
        return camera != null && camera.torch;
    }

    /**
     * What the camera sees next: the image becomes the next preview frame (the camera keeps only
     * the latest frame until it is asked for one).
     */
    public synchronized void feedFrame(Bitmap image) {
        Camera.pendingFrame = image;
        deliverFrame();
    }

    private void deliverFrame() {
        if (camera == null || !previewing || previewHandler == null || Camera.pendingFrame == null) {
            return;
        }
        Bitmap frame = Camera.pendingFrame;
        Camera.pendingFrame = null;
        Handler handler = previewHandler;
        previewHandler = null;
        Message message = handler.obtainMessage(previewMessage, frame.getWidth(), frame.getHeight(),
                Camera.toNv21(frame));
        message.sendToTarget();
    }

    /** The stand-in for the camera hardware. */
    static final class Camera {
        /** The latest frame not yet handed on; kept across opening and closing, as a scene is. */
        static Bitmap pendingFrame;

        SurfaceHolder previewDisplay;
        boolean torch;

        void release() {
            previewDisplay = null;
            torch = false;
        }

        /** The image as an NV21 preview frame: the luminance plane, then neutral chroma. */
        static byte[] toNv21(Bitmap image) {
            int width = image.getWidth();
            int height = image.getHeight();
            int[] pixels = new int[width * height];
            image.getPixels(pixels, 0, width, 0, 0, width, height);
            int chroma = 2 * ((width + 1) / 2) * ((height + 1) / 2);
            byte[] data = new byte[width * height + chroma];
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                int r = (p >> 16) & 0xff;
                int g = (p >> 8) & 0xff;
                int b = p & 0xff;
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                data[i] = (byte) Math.max(0, Math.min(255, y));
            }
            for (int i = width * height; i < data.length; i++) {
                data[i] = (byte) 128;
            }
            return data;
        }
    }
}
