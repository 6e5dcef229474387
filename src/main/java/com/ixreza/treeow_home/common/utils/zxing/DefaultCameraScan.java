/*
 * Scans codes from the back camera with CameraX and zxing. startCamera fetches the camera provider
 * asynchronously and, on the main thread, binds a preview and an analysis use case to the
 * activity's lifecycle. Each frame is analysed on one background thread, where its luminance plane
 * is decoded; a hit sets isAnalyzeResult so later frames are skipped, and the text is posted to
 * the main thread for the beep, vibration and callback. The callback's return decides whether
 * scanning stays paused or resumes; release stops analysis, unbinds and frees the executor and
 * beep resources.
 */
package com.ixreza.treeow_home.common.utils.zxing;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.zxing.manager.BeepManager;
import com.ixreza.treeow_home.common.utils.zxing.util.CodeUtils;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * CameraScan on CameraX: a Preview into the PreviewView and an ImageAnalysis whose frames (the Y
 * plane) are decoded with zxing. The camera is bound to the activity's lifecycle only when the
 * device has a camera and the CAMERA permission is granted; otherwise startCamera does nothing.
 */
public class DefaultCameraScan extends CameraScan {

    private final Activity mActivity;
    private final LifecycleOwner mLifecycleOwner;
    private final PreviewView mPreviewView;
    private final BeepManager mBeepManager;
    /**
     * Carries decode results from the analysis thread back to the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private boolean isAnalyzeImage = true;
    /**
     * Written on both the analysis thread and the main thread; while true, frames are closed
     * undecoded.
     */
    private volatile boolean isAnalyzeResult;
    private boolean isTorchEnabled;
    private OnScanResultCallback mOnScanResultCallback;

    /**
     * Set inside the provider listener once binding starts; startCamera returns early while it is
     * set.
     */
    private ProcessCameraProvider mCameraProvider;
    private Camera mCamera;
    private ExecutorService mAnalyzeExecutor;
    private MultiFormatReader mReader;

    /**
     * The bound needs one object that is both an Activity and a LifecycleOwner, since the camera
     * follows its lifecycle.
     */
    public <T extends Activity & LifecycleOwner> DefaultCameraScan(@NonNull T activity, @NonNull PreviewView previewView) {
        mActivity = activity;
        mLifecycleOwner = activity;
        mPreviewView = previewView;
        mBeepManager = new BeepManager(activity);
    }

    @Override
    public CameraScan setAnalyzeImage(boolean analyze) {
        isAnalyzeImage = analyze;
        return this;
    }

    @Override
    public CameraScan setPlayBeep(boolean playBeep) {
        mBeepManager.setPlayBeep(playBeep);
        return this;
    }

    @Override
    public CameraScan setVibrate(boolean vibrate) {
        mBeepManager.setVibrate(vibrate);
        return this;
    }

    @Override
    public CameraScan setOnScanResultCallback(OnScanResultCallback callback) {
        mOnScanResultCallback = callback;
        return this;
    }

    /**
     * 设备有相机且已授予相机权限
     */
    public static boolean canUseCamera(Activity activity) {
        return activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void startCamera() {
        if (mCameraProvider != null || !canUseCamera(mActivity)) {
            LogUtils.log(LogUtils.Type.D, "Test->", "扫码: no camera bound");
            return;
        }
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(mActivity);
        // The listener runs on the main executor, where the use cases are built and bound once the
        // provider future completes.
        future.addListener(() -> {
            try {
                // An activity closed while the provider was loading gets no camera bound.
                if (mActivity.isFinishing() || mActivity.isDestroyed()) {
                    return;
                }
                mCameraProvider = future.get();
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(mPreviewView.getSurfaceProvider());
                ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build();
                mAnalyzeExecutor = Executors.newSingleThreadExecutor();
                mReader = new MultiFormatReader();
                mReader.setHints(CodeUtils.createDecodeHints());
                imageAnalysis.setAnalyzer(mAnalyzeExecutor, this::analyze);
                mCameraProvider.unbindAll();
                mCamera = mCameraProvider.bindToLifecycle(mLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageAnalysis);
            } catch (Exception e) {
                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            }
        }, ContextCompat.getMainExecutor(mActivity));
    }

    private void analyze(@NonNull ImageProxy image) {
        try {
            if (!isAnalyzeImage || isAnalyzeResult) {
                return;
            }
            ImageProxy.PlaneProxy plane = image.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer();
            int width = image.getWidth();
            int height = image.getHeight();
            int rowStride = plane.getRowStride();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            // The Y plane rows may be padded to rowStride; the luminance source crops them.
            int dataHeight = rowStride > 0 ? data.length / rowStride : height;
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, rowStride, dataHeight,
                    0, 0, width, Math.min(height, dataHeight), false);
            Result result = null;
            try {
                result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException ignored) {
                // no code in this frame
            } finally {
                // The reader's state is reset after every attempt, hit or miss, before the next
                // frame.
                mReader.reset();
            }
            if (result != null) {
                // Set on the analysis thread before posting, so frames that follow a hit are
                // skipped at once.
                isAnalyzeResult = true;
                String text = result.getText();
                mMainHandler.post(() -> onScanResult(text));
            }
        } finally {
            // Every path closes the image; CameraX delivers no further frames to the analyzer
            // until it is closed.
            image.close();
        }
    }

    private void onScanResult(String text) {
        // The beep and vibration happen for every hit, even one the callback then declines.
        mBeepManager.playBeepSoundAndVibrate();
        // A true return leaves isAnalyzeResult set, so analysis stays paused.
        if (mOnScanResultCallback != null && mOnScanResultCallback.onScanResultCallback(text)) {
            return;
        }
        // Not taken: keep scanning.
        isAnalyzeResult = false;
    }

    @Override
    public void stopCamera() {
        if (mCameraProvider != null) {
            mCameraProvider.unbindAll();
            mCameraProvider = null;
        }
        // Without a camera, enableTorch does nothing until the next start, and the torch flag
        // starts over as off.
        mCamera = null;
        isTorchEnabled = false;
    }

    @Override
    public void enableTorch(boolean torch) {
        // Without a bound camera or a flash unit the call is ignored and isTorchEnabled keeps its
        // old value.
        if (mCamera != null && mCamera.getCameraInfo().hasFlashUnit()) {
            mCamera.getCameraControl().enableTorch(torch);
            isTorchEnabled = torch;
        }
    }

    @Override
    public boolean isTorchEnabled() {
        return isTorchEnabled;
    }

    @Override
    public void release() {
        // Turned off first so a frame still reaching the analyzer is closed without decoding.
        isAnalyzeImage = false;
        stopCamera();
        if (mAnalyzeExecutor != null) {
            // shutdown lets a running analyze call finish but accepts no new frames.
            mAnalyzeExecutor.shutdown();
            mAnalyzeExecutor = null;
        }
        mBeepManager.close();
    }
}
