/*
 * Extends the app's zxing CaptureActivity with a back button, a gallery import path and a fixed
 * list of accepted codes for decoded images. onCreate lets the base class run first, then applies
 * a transparent status bar and reads the "type" extra, which is echoed back in the result.
 * initCameraScan turns on analysis, beep and vibration for live scanning. The album button
 * requests the media-image permission and opens the picker. parsePhoto then decodes the chosen
 * bitmap on a new thread and posts the outcome to the UI thread. A code that matches the list
 * finishes the activity with RESULT_OK, carrying SCAN_RESULT and type.
 */
package com.ixreza.treeow_home.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.loading.LoadingUtil;
import com.ixreza.treeow_home.common.utils.permission.PermissionUtils;
import com.ixreza.treeow_home.common.utils.zxing.CameraScan;
import com.ixreza.treeow_home.common.utils.zxing.CaptureActivity;
import com.ixreza.treeow_home.common.utils.zxing.manager.BeepManager;
import com.ixreza.treeow_home.common.utils.zxing.util.CodeUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomCaptureActivity extends CaptureActivity {

    /**
     * Stays null until the image permission is granted at least once, which is why parsePhoto and
     * onDestroy both check it for null.
     */
    private BeepManager mBeepManager;
    private ImageView scanImgBack;
    private TextView captureMyAlbum;
    private TextView captureTitle;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInitStatusBar(false, R.color.colorTransparent);
        type = getIntent().getStringExtra("type");
        initView();
    }

    public void setInitStatusBar(boolean isDark, int statusBarColor) {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        // ImmersionBar offsets topView by the status bar height so the header is not drawn under
        // the transparent bar.
        mImmersionBar.titleBar(findViewById(R.id.topView));
        mImmersionBar.statusBarDarkFont(isDark, 0.2f);
        mImmersionBar.statusBarColor(statusBarColor);
        mImmersionBar.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_capture;
    }

    @Override
    public void initCameraScan() {
        super.initCameraScan();
        // Chains options onto the scanner from the base class: image analysis on, with a beep and
        // vibration on each result.
        getCameraScan().setAnalyzeImage(true)
                .setPlayBeep(true)
                .setVibrate(true);
    }

    private void initView() {
        scanImgBack = findViewById(R.id.scanImgBack);
        captureMyAlbum = findViewById(R.id.captureMyAlbum);
        scanImgBack.setOnClickListener(v -> finish());
        captureMyAlbum.setOnClickListener(v -> applyPermissions());
    }

    private void applyPermissions() {
        List<String> permissionList = new ArrayList<>();
        // Only READ_MEDIA_IMAGES is requested. Denial shows the permission message formatted with
        // the storage-permission text, and the picker is not opened.
        permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
        PermissionUtils utils = new PermissionUtils(this);
        utils.setCallBack(new PermissionUtils.CallBack() {
            @Override
            public void onGrant() {
                // Created on the first grant only; later grants reuse the same instance.
                if (mBeepManager == null) {
                    mBeepManager = new BeepManager(CustomCaptureActivity.this);
                    mBeepManager.setPlayBeep(true);
                    mBeepManager.setVibrate(true);
                }
                startPhotoCode();
            }

            @Override
            public void onDenied(List<String> permissionsList) {
                ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_permission),
                        getString(R.string.text_storage_permission)));
            }
        });
        utils.setPermission(permissionList);
    }

    private void startPhotoCode() {
        // Picks from external image storage; the chosen image comes back to onActivityResult under
        // REQUEST_CODE_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, ParameterConst.REQUEST_CODE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and null data are ignored. Other request codes are handled only by the
        // base class.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == ParameterConst.REQUEST_CODE_PHOTO) {
                parsePhoto(data);
            }
        }
    }

    private void parsePhoto(Intent data) {
        try {
            // Reading the bitmap runs on the calling thread. A failure to load it lands in the
            // catch block and shows text_scanError.
            Bitmap mBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            if (mBeepManager != null) {
                // The beep and vibration fire as soon as the image is loaded, before the decode
                // result is known.
                mBeepManager.playBeepSoundAndVibrate();
            }
            asyncThread(() -> {
                // Decoding runs off the UI thread, and every UI change is posted back through
                // runOnUiThread.
                String result = CodeUtils.parseCode(mBitmap);

                runOnUiThread(() -> {
                    LoadingUtil.getInstance().dismissLoading();
                    // A blank decode shows text_scanError, while a decoded value outside the
                    // accepted list shows text_scanError2. This lets the user tell an unreadable
                    // image from an unknown code.
                    if (StringUtil.isBlank(result)) {
                        ToastUtil.getInstance().toastContent(R.string.text_scanError);
                    } else {
                        // Only the known device codes are accepted as a scan result
                        if (TextUtils.equals("https://qr01.cn/DVTBt2", result) ||
                                TextUtils.equals("https://qr01.cn/C5ZEvd", result) ||
                                TextUtils.equals("https://qr01.cn/A7VQE9", result) ||
                                TextUtils.equals("https://qr01.cn/FJzyv5", result) ||
                                TextUtils.equals("https://qr01.cn/FO0LzT", result) ||
                                TextUtils.equals("https://qr01.cn/FVLQw1", result) ||
                                TextUtils.equals("https://qr01.cn/D7Ivkg", result) ||
                                TextUtils.equals("https://qr01.cn/AAsDWH", result) ||
                                TextUtils.equals("https://qr01.cn/AAXCNB", result) ||
                                TextUtils.equals("https://qr01.cn/DiNcOr", result)) {
                            // Returns the decoded text together with the type received at launch,
                            // so the caller can tell which flow started the scan.
                            Intent intent = new Intent();
                            intent.putExtra(CameraScan.SCAN_RESULT, result);
                            intent.putExtra("type", type);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            ToastUtil.getInstance().toastContent(R.string.text_scanError2);
                        }
                    }
                });
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.getInstance().toastContent(R.string.text_scanError);
        }
    }

    private void asyncThread(Runnable action) {
        // Starts a new unpooled thread for each call.
        new Thread(action).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the beep and vibration resources, but only if a manager was created.
        if (mBeepManager != null) {
            mBeepManager.close();
        }
    }

}
