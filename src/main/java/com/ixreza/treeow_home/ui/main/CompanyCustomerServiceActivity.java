/*
 * Shows a customer-service screen with two tabs that switch a QR image, a rocking phone icon that
 * opens the dialer, and a way to save the QR image to pictures storage. initView builds the
 * layout, click handlers and tabs, and initData then loads both QR drawables, turns them into
 * bitmaps and shows the first one. qrCodeBitmap is set together with the shown image, so a save
 * writes the selected tab's picture. A save goes through a confirm popup, then a
 * storage-permission request, then saveBitmap, which writes a PNG and asks the media scanner to
 * index it.
 */
package com.ixreza.treeow_home.ui.main;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.bean.HomeTabBean;
import com.ixreza.treeow_home.common.utils.FileUtils;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.permission.PermissionUtils;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.databinding.ActivityCompanyCustomerServiceBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CompanyCustomerServiceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View binding created in initView; every later method reads views through it, so none may run
     * before initView.
     */
    private ActivityCompanyCustomerServiceBinding binding;
    /**
     * Endless rotation of the phone icon, kept so onDestroy can stop it.
     */
    private ObjectAnimator animator;
    private Drawable jingHuaDrawable;
    private Drawable jiaShiDrawable;
    /**
     * Bitmap forms of the two QR drawables, built in initData; the drawables are shown and these
     * bitmaps are what gets written to storage.
     */
    private Bitmap qrJingHuaCodeBitmap;
    private Bitmap qrJiaShiCodeBitmap;

    /**
     * Bitmap that a save will write. It is null until the Runnable posted in initData runs, then
     * follows the selected tab.
     */
    private Bitmap qrCodeBitmap;

    /**
     * Starts this screen from the given context; it takes no extras.
     */
    public static void enterThis(Context context) {
        context.startActivity(new Intent(context, CompanyCustomerServiceActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Inflate before addLayoutView so the binding's root is what gets added to the base
        // layout.
        binding = ActivityCompanyCustomerServiceBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_mineTab6);
        setBackViewOnClick();
        initClick();
        // Tabs are set up after the click handlers; the tab listener only swaps the image and the
        // bitmap to save.
        initTabLayout();
    }

    /**
     * Builds two text tabs. Position 0 matches the image that initData shows first, so the first
     * tab and the QR image agree at start.
     */
    private void initTabLayout() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new HomeTabBean(getString(R.string.text_companyCustomerServiceTab8), 0, 0));
        mTabEntities.add(new HomeTabBean(getString(R.string.text_companyCustomerServiceTab9), 0, 0));
        binding.customerServiceTabLayout.setTabData(mTabEntities);
        // Each of the three entries is the same green, so the indicator looks the same on either
        // tab.
        binding.customerServiceTabLayout.setIndicatorColors(new int[]{ContextCompat.getColor(mContext, R.color.color19D686),
                ContextCompat.getColor(mContext, R.color.color19D686), ContextCompat.getColor(mContext, R.color.color19D686)});
        binding.customerServiceTabLayout.setCurrentTab(0);
        binding.customerServiceTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Image and bitmap are changed together so the saved file matches what the user
                // sees; other positions leave both unchanged.
                if (position == 0) {
                    qrCodeBitmap = qrJingHuaCodeBitmap;
                    binding.customerQrcodeIv.setImageDrawable(jingHuaDrawable);
                } else if (position == 1) {
                    qrCodeBitmap = qrJiaShiCodeBitmap;
                    binding.customerQrcodeIv.setImageDrawable(jiaShiDrawable);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initClick() {
        binding.saveQrCodeTv.setOnClickListener(this);
        binding.companyCSPhoneTv.setOnClickListener(this);
        binding.companyCSPhoneIV.setOnClickListener(this);
        // A long press on the QR image opens the same save prompt as the save text.
        binding.customerQrcodeIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showHint();
                // Returns false, so the long click is reported as not consumed.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // Deferred onto the view's message queue, so the drawables are loaded and converted, and
        // the animation starts, after the current setup work has finished.
        binding.companyCSPhoneIV.post(new Runnable() {
            @Override
            public void run() {
                jingHuaDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_qr_jinghua);
                jiaShiDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_qr_jiashi);
                qrJingHuaCodeBitmap = SundryTool.drawableToBitmap(jingHuaDrawable);
                qrJiaShiCodeBitmap = SundryTool.drawableToBitmap(jiaShiDrawable);
                // Matches the tab selected in initTabLayout (position 0).
                qrCodeBitmap = qrJingHuaCodeBitmap;
                binding.customerQrcodeIv.setImageDrawable(jingHuaDrawable);
                startAnimator();
            }
        });
    }

    /**
     * Rotates the phone icon from 0 to 30 degrees over 1000 ms, then jumps back to 0 and repeats
     * without end (RESTART mode), which gives a repeated ringing shake.
     */
    private void startAnimator() {
        animator = ObjectAnimator.ofFloat(binding.companyCSPhoneIV, "rotation", 0f, 30f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The animator is null if the activity is destroyed before the posted Runnable ran.
        // Cancelling stops the endless animation, which would otherwise keep running on the view.
        if (null != animator) {
            animator.cancel();
            animator.removeAllListeners();
            animator = null;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.companyCSPhoneTv || id == R.id.companyCSPhoneIV) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call, so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + getString(R.string.text_companyCustomerServiceTab4).replaceAll("\u2013", ""));
            intent.setData(data);
            startActivity(intent);
        } else if (id == R.id.saveQrCodeTv) {
            showHint();
        }
    }

    private void showHint() {
        // The popup fills the screen (MATCH_PARENT both ways) and is shown against layout_2; only
        // the body text is set here, and the title view is looked up but left unchanged.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        PopUtils popUtils = new PopUtils(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);
        TextView popHintYesTv = contentView.findViewById(R.id.popHintYesTv);
        TextView popNoTv = contentView.findViewById(R.id.popHintNoTv);
        TextView popTitleTv = contentView.findViewById(R.id.popHintTitleTv);
        TextView popHintContentTv = contentView.findViewById(R.id.popHintContentTv);
        ImageView popCloseIv = contentView.findViewById(R.id.popHintCloseIv);
        popHintContentTv.setText(R.string.text_downloadOrNot);
        popCloseIv.setOnClickListener(v -> {
            popUtils.dismissPopupWindow();
        });
        popNoTv.setOnClickListener(v -> {
            popUtils.dismissPopupWindow();
        });
        // Yes starts the permission flow; the actual write happens later in the permission
        // callback, not here.
        popHintYesTv.setOnClickListener(v -> {
            showCheckPermissions();
            popUtils.dismissPopupWindow();
        });
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE. On grant the current qrCodeBitmap is saved; on denial a
     * toast built from the permission text and the storage-permission name is shown.
     */
    private void showCheckPermissions() {
        ArrayList<String> list = new ArrayList<>();
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionUtils permissionUtils = new PermissionUtils(mContext);
        permissionUtils.setCallBack(new PermissionUtils.CallBack() {
            @Override
            public void onGrant() {
                saveBitmap(qrCodeBitmap);
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtil.getInstance().toastContent(String.format(mContext.getString(R.string.text_permission), mContext.getString(R.string.text_storage_permission)));
            }
        });
        permissionUtils.setPermission(list);
    }

    /**
     * Writes a bitmap through MediaStore into Pictures/sampleHome as a PNG named with a 14-digit
     * yyyyMMddHHmmss timestamp. RELATIVE_PATH, IS_PENDING and DATE_EXPIRES are MediaStore columns
     * from API 29.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        long currentTimeMillis = System.currentTimeMillis();
        String fileName = String.format("sampleHome_%s.png", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(currentTimeMillis)));
        ContentResolver resolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "sampleHome");
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        // MediaStore date columns are in seconds, so the millisecond clock is divided by 1000.
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, currentTimeMillis / 1000);
        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, currentTimeMillis / 1000);
        // Expiry is seven days ahead: 1000*60*60*24*7 = 604,800,000 ms, which fits in an int, is
        // added to the long clock, then turned into seconds.
        contentValues.put(MediaStore.MediaColumns.DATE_EXPIRES, (currentTimeMillis + 1000 * 60 * 60 * 24 * 7) / 1000);
        // Pending = 1 hides the row from other apps until the bytes are fully written.
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        try {
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("Failed to compress");
                }
            }
            // After a successful write the row is published: pending is cleared and the expiry is
            // removed, so the image stays.
            contentValues.clear();
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
            contentValues.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
            resolver.update(uri, contentValues, null, null);
            ToastUtil.getInstance().toastContent(context.getString(R.string.text_downloadSuccess));
        } catch (IOException ex) {
            // On a failed write the half-made row is deleted and the exception text is shown.
            resolver.delete(uri, null);
            ToastUtil.getInstance().toastContent(ex.getMessage());
        }
    }

    /**
     * Writes the bitmap as a PNG file into FileUtils' pictures folder, named sampleHome_ plus a
     * 14-digit yyyyMMddHHmmss timestamp, so saves made in different seconds get different names.
     * The quality value 100 does not change lossless PNG output.
     */
    private void saveBitmap(Bitmap bitmap) {
        String fileName = String.format("sampleHome_%s.png", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())));
        File file = new File(FileUtils.getPicturesFilePath(mContext), fileName);
        try {
            OutputStream fout = new FileOutputStream(file);
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
            // The stream is closed before the result is checked, so a failed compress still
            // releases the file before the IOException is thrown.
            fout.close();
            if (!compressed) {
                throw new IOException("Failed to compress");
            }

            // 最后通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            sendBroadcast(intent);
            ToastUtil.getInstance().toastContentIcon(getString(R.string.text_companyCustomerServiceTab7), ContextCompat.getDrawable(mContext, R.drawable.ic_512_app_logo));
        } catch (Exception e) {
            // Any failure here, including the compress IOException, ends in a short toast that
            // shows the exception text.
            Toast.makeText(this, "exception:" + e, Toast.LENGTH_SHORT).show();
        }
    }
}
