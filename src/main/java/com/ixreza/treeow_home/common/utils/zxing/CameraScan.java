package com.ixreza.treeow_home.common.utils.zxing;

/**
 * 相机扫码
 * <p>
 * The scan settings of CaptureActivity: whether camera frames are decoded, and whether a found
 * code beeps and vibrates. The setters chain. A decoded code goes to the OnScanResultCallback;
 * the activity puts it in its result Intent under SCAN_RESULT.
 */
public abstract class CameraScan {

    /**
     * Intent extra that carries the decoded text.
     */
    public static final String SCAN_RESULT = "SCAN_RESULT";

    /**
     * 是否分析相机图像 (decode camera frames)
     */
    public abstract CameraScan setAnalyzeImage(boolean analyze);

    /**
     * 扫码成功时是否播放提示音
     */
    public abstract CameraScan setPlayBeep(boolean playBeep);

    /**
     * 扫码成功时是否振动
     */
    public abstract CameraScan setVibrate(boolean vibrate);

    public abstract CameraScan setOnScanResultCallback(OnScanResultCallback callback);

    /**
     * Starts the camera preview and analysis; does nothing without a camera or the camera
     * permission.
     */
    public abstract void startCamera();

    public abstract void stopCamera();

    /**
     * 闪光灯 (no-op without a bound camera)
     */
    public abstract void enableTorch(boolean torch);

    public abstract boolean isTorchEnabled();

    public abstract void release();

    public interface OnScanResultCallback {
        /**
         * @return true when the callback has dealt with the result itself
         */
        boolean onScanResultCallback(String result);
    }
}
