/*
 * Shows the signed-in user's profile (avatar, nickname, and phone or email) and lets the user
 * replace the avatar or open the nickname editor. On each onResume, while isGetData is true,
 * getMineData fetches the account info, caches nickName, account and iconUrl in SpUtil and fills
 * the views. Tapping the avatar frame starts a chain: a permission request, then a single-image
 * gallery pick, then a multipart upload, then an account update that carries the returned image
 * URL. isGetData is the state shared along that chain: uploadingImage clears it so the onResume
 * after the gallery skips the refresh, and the upload and update callbacks set it back.
 */
package com.ixreza.treeow_home.ui.main.setting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.bean.UploadIconBean;
import com.ixreza.treeow_home.common.bean.UserDataBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.GetFilePathFromUri;
import com.ixreza.treeow_home.common.utils.GlideEngine;
import com.ixreza.treeow_home.common.utils.GlideUtil;
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.permission.PermissionUtils;
import com.ixreza.treeow_home.databinding.ActivityPersonalBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalNewActivity extends BaseActivity implements View.OnClickListener {
    private ActivityPersonalBinding binding;

    public static void enterThis(Context context) {
        context.startActivity(new Intent(context, PersonalNewActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityPersonalBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_settingTab1);
        setBackViewOnClick();

        initClick();
    }

    private void initClick() {
        binding.personalNickNameLayout.setOnClickListener(this);
        binding.personalIconFrame.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    /**
     * Gates the refresh in onResume. It starts true so the first resume loads the profile, and the
     * avatar upload chain turns it off and on again.
     */
    boolean isGetData = true;

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, including the return from the nickname editor,
        // so a nickname saved there shows up here.
        if (isGetData) getMineData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The avatar frame and the nickname row are the only two views given this listener in
        // initClick.
        if (id == R.id.personalIconFrame) {
            addImageApplyPermission();
        } else if (id == R.id.personalNickNameLayout) {
            PersonalNickNameNewActivity.enterThis(mContext);
        }
    }

    /**
     * 刷新数据
     */
    private void getMineData() {
        // Fetches the account record. The loading dialog opens in onStart and closes in
        // onHideLoading.
        RetrofitUtil.post(mContext, "https://api.homeapp.example/api/user/account/info", mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onHideLoading(String code) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String str) {
                super.onServerErrorMsg(code, str);
                ToastUtil.getInstance().toastContent(str);
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // Any parse failure, or a null data object, lands in the catch below and shows
                    // the generic error toast.
                    UserDataBean.DataChild dataChild = JSONUtils.toObjectClass(result, UserDataBean.class).getData();
                    String account = dataChild.getPhone();
                    String email = dataChild.getEmail();
                    String iconUrl = dataChild.getHeaderImage();
                    String nickName = dataChild.getNickName();
                    account = StringUtil.isBlank(account) ? StringUtil.isBlank(email) ? "" : email : account;
                    SpUtil.getInstance().putString("nickName", nickName);
                    SpUtil.getInstance().putString("account", account);
                    SpUtil.getInstance().putString("iconUrl", iconUrl);
                    // The avatar is loaded from the iconUrl value that was just written to SpUtil,
                    // so the view and the cache hold the same URL.
                    GlideUtil.showHead(mContext, SpUtil.getInstance().getString("iconUrl"), binding.personalIconIv);
                    // The nickname passes through SundryTool with a limit of 10. If the result is
                    // blank, the placeholder string is shown in its place.
                    String headText = SundryTool.getTextLimitLength(nickName, 10);
                    binding.personalNickNameTv.setText(StringUtil.isBlank(headText) ? getString(R.string.text_settingTab11) : headText);
                    binding.personalUserIdTv.setText(SpUtil.getInstance().getString("account"));
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }
        });
    }

    /**
     * 申请相册存储权限
     */
    private void addImageApplyPermission() {
        // All three permissions are requested in one batch, and the gallery opens only once
        // onGrant fires.
        ArrayList<String> list = new ArrayList<>();
        list.add(Manifest.permission.CAMERA);
        list.add(Manifest.permission.READ_MEDIA_IMAGES);
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionUtils permissionUtils = new PermissionUtils(mContext);
        permissionUtils.setCallBack(new PermissionUtils.CallBack() {
            @Override
            public void onGrant() {
                showSelectImageDialog();
            }

            @Override
            public void onDenied(List<String> permissionsDenied) {
                // The denial toast names the album and storage permissions, joined with "、",
                // whichever permission was actually refused.
                ToastUtil.getInstance().toastContent(String.format(mContext.getString(R.string.text_permission),
                        mContext.getString(R.string.text_album_permission) + "、" + mContext.getString(R.string.text_storage_permission)));
            }
        });
        permissionUtils.setPermission(list);
    }

    /**
     * 打开相册
     */
    private void showSelectImageDialog() {
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        // Single-select gallery that returns as soon as one image is tapped (min 1, max
        // imagesSelectMax, 4 columns). The result arrives in onActivityResult under request code
        // 10002.
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(selectorStyle)
                .setMaxSelectNum(imagesSelectMax)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .setMinSelectNum(1)
                .isMaxSelectEnabledMask(true)
                .setImageSpanCount(4)
                .forResult(10002);
    }

    /**
     * Upper bound passed to setMaxSelectNum. It stays at 1 because uploadingImage only reads the
     * first item.
     */
    private int imagesSelectMax = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the gallery's request code 10002 triggers an upload. Any
        // other result is left to the superclass.
        if (resultCode == RESULT_OK && requestCode == 10002) {
            ArrayList<LocalMedia> selectImages = PictureSelector.obtainSelectorList(data);
            uploadingImage(selectImages);
        }

    }

    private void uploadingImage(ArrayList<LocalMedia> selectImages) {
        // The flag is cleared before the empty check. onActivityResult runs before onResume, so
        // the resume after the gallery does not reload the old avatar over the one being uploaded.
        isGetData = false;
        if (selectImages == null || selectImages.size() <= 0) return;
        // The picker's path string is parsed as a Uri and resolved to an absolute file path,
        // because the multipart body needs a real File.
        String filePaths = GetFilePathFromUri.getFileAbsolutePath(this, Uri.parse(selectImages.get(0).getPath()));
        File file = new File(filePaths);
        // The form field is named "file" and keeps the local file name. The whole file is streamed
        // as the part body.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        // Uploads the image. A successful reply carries the hosted image URL in its data field.
        RetrofitUtil.post(mContext, "https://api.homeapp.example/api/user/account/image/upload", filePart, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onHideLoading(String code) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String str) {
                super.onServerErrorMsg(code, str);
                ToastUtil.getInstance().toastContent(str);
                // On a server error the chain stops here, so the flag is restored and the next
                // resume fetches the profile again.
                isGetData = true;
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
                // A network failure also ends the chain, so the flag is turned back on, but no
                // toast is shown.
                isGetData = true;
            }

            @Override
            public void onSuccess(String result) {
                try {
                    UploadIconBean uploadIconBean = JSONUtils.toObjectClass(result, UploadIconBean.class);
                    String dataUrl = uploadIconBean.getData();
                    // The new avatar is shown right away from the returned URL. The SpUtil iconUrl
                    // is not changed here and is refreshed by the next getMineData.
                    GlideUtil.showHead(mContext, dataUrl, binding.personalIconIv);
                    // The upload only stores the file. This second call writes its URL into the
                    // account as headerImage.
                    UpdateUserInformation(dataUrl);
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }
        });
    }

    /**
     * 更新信息
     */
    private void UpdateUserInformation(String headerImage) {
        // Builds the body {"headerImage": url}. The checked JSONException from put is rethrown
        // unchecked.
        JSONObject params = new JSONObject();
        try {
            params.put("headerImage", headerImage);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The JSON text is posted as application/json, the same update call the nickname screen
        // makes with a different field.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        RetrofitUtil.post(mContext, "https://api.homeapp.example/api/user/account/update", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {
                // The upload chain ends here, so refreshes in onResume are allowed again.
                isGetData = true;
            }

            @Override
            public void onHideLoading(String code) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String str) {
                super.onServerErrorMsg(code, str);
                ToastUtil.getInstance().toastContent(str);
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
            }

            @Override
            public void onSuccess(String result) {
                // Success only shows a toast. The cached profile values are left for getMineData
                // to update.
                ToastUtil.getInstance().toastContent(R.string.text_complete);
            }
        });
    }
}
