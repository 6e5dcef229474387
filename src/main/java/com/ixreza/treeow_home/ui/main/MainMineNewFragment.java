/*
 * Builds the "mine" tab: a row of entries that each open another screen, plus the user's name and
 * avatar. Each onResume fetches account info from the server, stores nickname, account and avatar
 * URL in SpUtil, and shows the avatar and a shortened name. Each time the fragment is shown again,
 * it posts an EventBus event for screens listening for the "MainNewActivity" /
 * "isOpenBluetoothScan" pair. setMsgReadCount is called from outside to update the unread-message
 * badge.
 */
package com.ixreza.treeow_home.ui.main;

import android.view.View;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseFragment;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.bean.UserDataBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.GlideUtil;
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.databinding.FragmentMainMineNewBinding;
import com.ixreza.treeow_home.ui.GoodsWebNewActivity;
import com.ixreza.treeow_home.ui.main.device.DeviceManagerActivity;
import com.ixreza.treeow_home.ui.main.family.FamilyActivity;
import com.ixreza.treeow_home.ui.main.message.MessageActivity;
import com.ixreza.treeow_home.ui.main.setting.SettingNewActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MainMineNewFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in getLayoutView; every other method reads views through it.
     */
    private FragmentMainMineNewBinding binding;

    public static MainMineNewFragment newInstance() {
        return new MainMineNewFragment();
    }

    @Override
    protected View getLayoutView() {
        // Inflated with the fragment's own inflater and not attached to a parent; the base
        // fragment gets the root as the returned value.
        binding = FragmentMainMineNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initFragmentView() {
        initClick();
    }

    private void initClick() {
        binding.mineSettingIv.setOnClickListener(this);
        binding.mineMessageLayout.setOnClickListener(this);
        binding.mineDeviceManagerLayout.setOnClickListener(this);
        binding.mineFamilyManagerLayout.setOnClickListener(this);
        binding.mineCustomerServiceLayout.setOnClickListener(this);
        binding.mineProductManualLayout.setOnClickListener(this);
    }

    /**
     * Runs when a show/hide transaction changes visibility; only the becoming-visible case posts
     * the event, so hiding the tab sends nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            RxBusBean rxBusBean = new RxBusBean();
            rxBusBean.setType("MainNewActivity");
            rxBusBean.setChildType("isOpenBluetoothScan");
            EventBus.getDefault().post(rxBusBean);
        }
    }

    @Override
    protected void initFragmentData() {

    }

    /**
     * Reloads account info on every resume, so edits made on the settings screen show up when the
     * user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        getMineData();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mineSettingIv) {
            SettingNewActivity.enterThis(mContext);
        } else if (id == R.id.mineMessageLayout) {
            MessageActivity.enterThis(mContext);
        } else if (id == R.id.mineDeviceManagerLayout) {
            DeviceManagerActivity.enterThis(mContext);
        } else if (id == R.id.mineFamilyManagerLayout) {
            FamilyActivity.enterThis(mContext);
        } else if (id == R.id.mineProductManualLayout) {
            // Opens the web page screen with an empty first argument and "10" as the second,
            // passed as they stand.
            GoodsWebNewActivity.enterThis(mContext, "", "10");
        } else if (id == R.id.mineCustomerServiceLayout) {
            CompanyCustomerServiceActivity.enterThis(mContext);
        }
    }

    /**
     * Posts to the account-info endpoint with no body; the loading indicator opens in onStart and
     * closes in onHideLoading.
     */
    private void getMineData() {
        RetrofitUtil.post(mContext, "https://api.vendor.example/api/user/account/info",
                mCompositeDisposable, new RetrofitCallback() {

                    @Override
                    public void onStart() {
                        showLoading("");
                    }

                    @Override
                    public void onHideLoading(String s) {
                        hideLoading();
                    }

                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        // The super call runs first, then the server message is shown as a toast.
                        super.onServerErrorMsg(code, msg);
                        ToastUtil.getInstance().toastContent(msg);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e, String errorCode, String msg) {

                    }

                    @Override
                    public void onSuccess(String response) {
                        // Any parse or null error, such as a response with no data object, falls
                        // to the catch and shows the generic error text with an empty value.
                        try {
                            UserDataBean userDataBean = JSONUtils.toObjectClass(response, UserDataBean.class);
                            UserDataBean.DataChild data = userDataBean.getData();
                            String phone = data.getPhone();
                            String email = data.getEmail();
                            String headerImage = data.getHeaderImage();
                            String nickName = data.getNickName();
                            if (StringUtil.isBlank(phone)) {
                                if (!StringUtil.isBlank(email)) {
                                    phone = email;
                                } else {
                                    phone = "";
                                }
                            }
                            // Saved under the keys nickName, account and iconUrl so other screens
                            // can read them without a new request.
                            SpUtil.getInstance().putString("nickName", nickName);
                            SpUtil.getInstance().putString("account", phone);
                            SpUtil.getInstance().putString("iconUrl", headerImage);
                            GlideUtil.showHead(mContext, headerImage, binding.mineUserIv);
                            // The nickname is limited by SundryTool with a length of 10; a blank
                            // result shows the default name string instead.
                            String textLimitLength = SundryTool.getTextLimitLength(nickName, 10);
                            binding.mineUserNameTv.setText(StringUtil.isBlank(textLimitLength) ? getString(R.string.text_settingTab11) : textLimitLength);
                        } catch (Exception e) {
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                        }
                    }
                });
    }

    /**
     * Sends {"nickName": userName} as a JSON body to the account-update endpoint. A JSONException
     * while building it is rethrown as a RuntimeException, and success leaves the screen
     * unchanged.
     */
    private void UpdateUserInformation(String userName) {
        JSONObject toJonson = new JSONObject();
        try {
            toJonson.put("nickName", userName);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody bodys = RequestBody.create(MediaType.parse("application/json"), toJonson.toString());
        RetrofitUtil.post(mContext, "https://api.vendor.example/api/user/account/update", bodys,
                mCompositeDisposable, new RetrofitCallback() {

                    @Override
                    public void onStart() {
                        showLoading("");
                    }

                    @Override
                    public void onHideLoading(String s) {
                        hideLoading();
                    }


                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        super.onServerErrorMsg(code, msg);
                        ToastUtil.getInstance().toastContent(msg);
                    }

                    @Override
                    public void onSuccess(String response) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e, String errorCode, String msg) {

                    }
                });
    }

    /**
     * Updates the unread badge: it is hidden for 0 or less and shown otherwise, and counts above
     * 99 show as "99". For example 150 shows "99" and 5 shows "5".
     */
    public void setMsgReadCount(int readCount) {
        try {
            // The text is cleared before visibility changes, then set to the final count below.
            binding.messageTitleNumberCount.setText("");
            if (readCount > 0) {
                binding.messageTitleNumberCount.setVisibility(View.VISIBLE);
            } else {
                binding.messageTitleNumberCount.setVisibility(View.GONE);
            }
            String count = (readCount > 99) ? "99" : String.valueOf(readCount);
            binding.messageTitleNumberCount.setText(count);
        } catch (Exception e) {
            // Errors here, such as the binding not yet being set when called early, are logged
            // rather than thrown.
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
    }
}
