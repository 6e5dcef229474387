package com.ixreza.treeow_home.common.utils.zxing;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixreza.treeow_home.R;

/**
 * 扫码界面
 * <p>
 * Sets its content from getLayoutId() (zxl_capture by default), which holds a PreviewView
 * (R.id.previewView), a ViewfinderView (R.id.viewfinderView) and a flashlight toggle
 * (R.id.ivFlashlight). The camera is started when the device has one: the CAMERA permission is
 * asked for first if needed. A decoded code ends the activity with RESULT_OK and the text under
 * CameraScan.SCAN_RESULT.
 */
public class CaptureActivity extends AppCompatActivity implements CameraScan.OnScanResultCallback {

    private static final int REQUEST_CODE_CAMERA = 0x86;

    protected PreviewView previewView;
    protected ViewfinderView viewfinderView;
    protected View ivFlashlight;

    private CameraScan mCameraScan;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    public int getLayoutId() {
        return R.layout.zxl_capture;
    }

    public void initUI() {
        previewView = findViewById(R.id.previewView);
        viewfinderView = findViewById(R.id.viewfinderView);
        ivFlashlight = findViewById(R.id.ivFlashlight);
        if (ivFlashlight != null) {
            ivFlashlight.setOnClickListener(v -> toggleTorch());
        }
        initCameraScan();
        startCamera();
    }

    /**
     * Creates the CameraScan; subclasses call super first, then change its settings.
     */
    public void initCameraScan() {
        mCameraScan = new DefaultCameraScan(this, previewView);
        mCameraScan.setOnScanResultCallback(this);
    }

    public CameraScan getCameraScan() {
        return mCameraScan;
    }

    /**
     * Starts the camera if the device has one. Without the CAMERA permission it is asked for,
     * and the camera starts once granted.
     */
    public void startCamera() {
        if (mCameraScan == null || !getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            mCameraScan.startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && mCameraScan != null) {
            mCameraScan.startCamera();
        }
    }

    private void toggleTorch() {
        if (mCameraScan == null) {
            return;
        }
        mCameraScan.enableTorch(!mCameraScan.isTorchEnabled());
        if (ivFlashlight != null) {
            ivFlashlight.setSelected(mCameraScan.isTorchEnabled());
        }
    }

    /**
     * 扫码结果: returns the text to the caller and finishes.
     */
    @Override
    public boolean onScanResultCallback(String result) {
        Intent intent = new Intent();
        intent.putExtra(CameraScan.SCAN_RESULT, result);
        setResult(RESULT_OK, intent);
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        if (mCameraScan != null) {
            mCameraScan.release();
        }
        super.onDestroy();
    }
}
