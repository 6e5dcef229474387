/*
 * Invites an account, typed as a phone number or email address, into a home and shares devices
 * with it. A click on the share button checks the input and opens a confirm popup. Confirming
 * fetches the home's device list and then either invites the account with every home device, or
 * keeps only the devices named in deviceIds and first checks whether the account is already a
 * member. An existing member gets a modify request whose device list merges their shared devices
 * with the new ones; anyone else gets an invite. The intent extras type, homeId and deviceIds feed
 * every request step, and success closes or refreshes earlier screens according to type.
 */
package com.ixreza.treeow_home.ui.main.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.bean.MemberInfoDataBean;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.bean.home.HomeDeviceListBean;
import com.ixreza.treeow_home.common.bean.home.HomeMemberBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.ActivityCollector;
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.databinding.ActivityShareSelectUserBinding;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that runs the chain onClick, showHint, getHomeDeviceList, then getFamilyMemberList,
 * getFamilyMemberInfo and changeNickname or sendShare, and finally isShareSendSuccess; each step
 * starts the next one from its success callback.
 */
public class ShareSelectUserActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Set in initView and then read by the click handler and by several request callbacks, which
     * read the account from its edit text.
     */
    private ActivityShareSelectUserBinding binding;

    /**
     * Picks the sharing path and the cleanup on success. Blank, "2" or "4" share only the devices
     * passed in deviceIds; any other value shares every home device. On success, blank or "2" and
     * "1" close different earlier screens, and "3" posts refresh events.
     */
    private String type;
    private String homeId;
    /**
     * JSON array text whose objects carry a "deviceSerial" key, for example
     * [{"deviceSerial":"S1"}]. It is parsed only on the passed-devices path of getHomeDeviceList.
     */
    private String deviceIds;

    /**
     * Puts the three values under the same extra keys that initData reads back, so a key changed
     * here must also change there.
     */
    public static void enterThis(Context context,String type,String homeId,String deviceIds) {
        Intent intent = new Intent(context, ShareSelectUserActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("homeId", homeId);
        intent.putExtra("deviceIds", deviceIds);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Builds the view binding and gives its root to the base class. This must run before
        // initClick, which registers the listener on a view from this binding.
        binding = ActivityShareSelectUserBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA,R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_inviteToJoin);
        setBackViewOnClick();

        initClick();
    }

    private void initClick() {
        binding.shareSelectUserShareTopTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Copies the extras into fields that later request callbacks read. With no intent they
        // keep their default null values.
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            homeId = intent.getStringExtra("homeId");
            deviceIds = intent.getStringExtra("deviceIds");
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.shareSelectUserShareTopTv) {
            // The account is read here for checking, and sendShare and getFamilyMemberList read
            // the edit text again later instead of storing this value.
            String account = binding.shareSelectUserAccountEdit.getText().toString();
            // Blank input shows a prompt. Input containing '@' goes to the email branch; other
            // input is treated as a phone number.
            if (!StringUtil.isBlank(account)) {
                //验证邮箱
                if (account.contains("@")) {
                    if (SundryTool.isEmail(account)) {
                        ToastUtil.getInstance().toastContent(R.string.text_emailPhoneHint);
                        return;
                    }
                } else {
                    //验证手机
                    if (account.length() != 11) {
                        ToastUtil.getInstance().toastContent(R.string.text_emailPhoneHint);
                        return;
                    }
                }
                // Compares against the account saved under "account" by SpUtil, so entering your
                // own account shows a hint instead of the popup.
                String myAccount = SpUtil.getInstance().getString("account");
                if (TextUtils.equals(myAccount,account)) {
                    ToastUtil.getInstance().toastContent(R.string.text_hintText4);
                    return;
                }
                showHint();
            } else {
                ToastUtil.getInstance().toastContent(R.string.text_familyTab30);
            }
        }
    }


    private void showHint() {
        // Inflates the confirm popup with no parent and shows it full-screen over layout_2. All
        // three buttons dismiss it, but only the yes button starts a request.
        final View viewP = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        PopUtils popUtils = new PopUtils(viewP,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);
        TextView popHintYesTv = viewP.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = viewP.findViewById(R.id.popHintNoTv);
        TextView popHintTitleTv = viewP.findViewById(R.id.popHintTitleTv);
        TextView popHintContentTv = viewP.findViewById(R.id.popHintContentTv);
        ImageView popHintCloseIv = viewP.findViewById(R.id.popHintCloseIv);
        popHintContentTv.setText(R.string.text_isShare);
        popHintYesTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_78));
        popHintCloseIv.setOnClickListener(v -> {
            popUtils.dismissPopupWindow();
        });
        popHintNoTv.setOnClickListener(v -> {
            popUtils.dismissPopupWindow();
        });

        // Starts the device-list request before dismissing the popup; the request's onStart then
        // shows the loading indicator.
        popHintYesTv.setOnClickListener(v -> {
            getHomeDeviceList();
            popUtils.dismissPopupWindow();
        });
    }

    /**
     * 获取设备列表
     */
    private void getHomeDeviceList() {
        // Request body is just {"homeId": homeId}, asking the server for the home's devices and
        // their group ids.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("homeId", homeId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, "https://api.example/api/resource/home/device/list", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onHideLoading(String loadType) {
                // Hides the loading indicator only when loadType is blank or "2". The error paths
                // in onSuccess call onHideLoading("") directly so that the indicator is hidden.
                if (StringUtil.isBlank(loadType) || TextUtils.equals(loadType, "2")) {
                    hideLoading();
                }
            }

            @Override
            public void onServerErrorMsg(int errorType, String errorMsg) {
                super.onServerErrorMsg(errorType, errorMsg);
                // Shows the server's error text after the base handling has run.
                ToastUtil.getInstance().toastContent(errorMsg);
            }


            @Override
            public void onError(Throwable tr, String errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    HomeDeviceListBean homeDeviceListBean = JSONUtils.toObjectClass(result, HomeDeviceListBean.class);
                    // Each DataChild pairs a deviceSerial with the dvcGroupId that the share
                    // requests send.
                    List<HomeDeviceListBean.DataChild> data = homeDeviceListBean.getData();
                    //返回给服务器的数据
                    JSONArray jsonArray = new JSONArray();
                    if (data != null) {
                        //只共享传入的设备
                        if (StringUtil.isBlank(type) || TextUtils.equals(type, "2") || TextUtils.equals(type, "4")) {
                            try {
                                // Matches every passed serial against every home device. For
                                // deviceIds [{"deviceSerial":"S1"},{"deviceSerial":"S9"}], with
                                // home devices S1 in group 7 and S2 in group 8, the result is
                                // [{"dvcGroupId":7}], because S9 matches nothing. A serial listed
                                // twice adds its group twice.
                                JSONArray deviceJSONArray = new JSONArray(deviceIds);
                                for (int i = 0; i < deviceJSONArray.length(); i++) {
                                    JSONObject deviceObject = deviceJSONArray.optJSONObject(i);
                                    String deviceSerial = deviceObject.optString("deviceSerial");
                                    for (HomeDeviceListBean.DataChild dataChild : data) {
                                        String deviceSerial1 = dataChild.getDeviceSerial();
                                        if (TextUtils.equals(deviceSerial1, deviceSerial)) {
                                            JSONObject jsonObject1 = new JSONObject();
                                            jsonObject1.put("dvcGroupId", dataChild.getDvcGroupId());
                                            jsonArray.put(jsonObject1);
                                        }
                                    }
                                }
                                //查询该用户是否已是家庭成员
                                getFamilyMemberList(jsonArray);
                            } catch (Exception e) {
                                // Bad deviceIds JSON, or a failed put, ends the chain here and
                                // hides the indicator, with no request sent.
                                onHideLoading("");
                            }
                        } else {
                            //共享家庭下所有设备
                            for (HomeDeviceListBean.DataChild dataChild : data) {
                                // All-devices path: one {"dvcGroupId": id} per home device, in
                                // list order, and the invite is sent directly without checking
                                // membership.
                                int dvcGroupId = dataChild.getDvcGroupId();
                                try {
                                    JSONObject jsonObject1 = new JSONObject();
                                    jsonObject1.put("dvcGroupId", dvcGroupId);
                                    jsonArray.put(jsonObject1);
                                } catch (JSONException e) {
                                    break;
                                }
                            }
                            //直接发送邀请
                            sendShare(jsonArray);
                        }

                    } else {
                        // A response without data shows an error naming the device list call and
                        // hides the indicator.
                        ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_errorValue), "Http=device/list"));
                        onHideLoading("");
                    }

                } catch (Exception e) {
                    // Any failure while parsing the response shows an error with a fixed tag
                    // instead of crashing the callback.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseHomeDeviceError"));
                }
            }
        });
    }


    /**
     * 发送分享邀请
     */
    private void sendShare(JSONArray devices) {
        // Invite body: homeId, the account as typed, and "dvcShare" only when at least one device
        // was collected. An empty array leaves the key out entirely.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("homeId", homeId);
            jsonObject.put("memberAccount", binding.shareSelectUserAccountEdit.getText().toString());
            if (devices.length() > 0) {
                jsonObject.put("dvcShare", devices);
            }
        } catch (JSONException e) {
            // Hides the indicator before rethrowing, so a spinner is not left up.
            hideLoading();
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, "https://api.example/api/resource/home/member/invite", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onHideLoading(String loadType) {
                // Unlike the list requests, this callback hides the indicator for every loadType.
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int errorType, String errorMsg) {
                super.onServerErrorMsg(errorType, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onError(Throwable tr, String errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(String result) {
                // A successful invite goes straight to the shared success handling, which finishes
                // this screen.
                try {
                    //关闭页面
                    isShareSendSuccess();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseSendShareError"));
                }
            }
        });

    }


    private void isShareSendSuccess() {
        // Shows the success toast, runs cleanup for the current type, and then finishes this
        // screen.
        ToastUtil.getInstance().toastContent(R.string.text_familyTab33);
        if (StringUtil.isBlank(type) || TextUtils.equals(type, "2")) {
            // Removes earlier share screens through ActivityCollector by their simple class names
            // given as strings, so renaming those classes breaks the match silently.
            ActivityCollector.removeActivityName("ShareSelectDeviceActivity");
            ActivityCollector.removeActivityName("ShareSelectTypeActivity");
        } else if (TextUtils.equals(type, "1")) {
            ActivityCollector.removeActivityName("ShareSelectHomeActivity");
            ActivityCollector.removeActivityName("ShareSelectTypeActivity");
        } else if (TextUtils.equals(type, "3")) {
            // Posts one refresh event for each MyFamilyActivity instance found in
            // ActivityCollector.activities; two open instances mean two identical events. The
            // FamilyEditActivity event below is posted once regardless.
            for (Activity mActivity : ActivityCollector.activities) {
                if (TextUtils.equals(mActivity.getClass().getSimpleName(), "MyFamilyActivity")) {
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.setType("MyFamilyActivity");
                    rxBusBean.setChildType("isMemberRefresh");
                    EventBus.getDefault().post(rxBusBean);
                }
            }
            // Event for FamilyEditActivity to refresh its member list, matched by the type and
            // childType strings.
            RxBusBean rxBusBean = new RxBusBean();
            rxBusBean.setType("FamilyEditActivity");
            rxBusBean.setChildType("isMemberRefresh");
            EventBus.getDefault().post(rxBusBean);
        } else if (TextUtils.equals(type, "4")) {

        }
        // Reached for every type, including "4", so this screen closes after every successful
        // share.
        finish();
    }

    /**
     * 查询该用户是否存在,如果存在则追加新的device保存
     */
    private void getFamilyMemberList(JSONArray devices) {
        // Request body {"homeId": homeId}, listing the home's members so the typed account can be
        // looked up.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("homeId", homeId);
        } catch (JSONException e) {
            hideLoading();
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, "https://api.example/api/resource/home/member/list", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onHideLoading(String loadType) {
                if (StringUtil.isBlank(loadType) || TextUtils.equals(loadType, "2")) {
                    hideLoading();
                }
            }

            @Override
            public void onServerErrorMsg(int errorType, String errorMsg) {
                super.onServerErrorMsg(errorType, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onError(Throwable tr, String errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    HomeMemberBean homeFamilyListBean = JSONUtils.toObjectClass(result, HomeMemberBean.class);
                    List<HomeMemberBean.DataChild> familyList = homeFamilyListBean.getData();
                    if (familyList != null) {

                        // Decides email or phone the same way onClick does, by the presence of
                        // '@', and compares the input only with that field of each member.
                        String inputAccount = binding.shareSelectUserAccountEdit.getText().toString();
                        boolean isEmail = inputAccount.contains("@");
                        //共享存在的用户ID
                        int id = 0;
                        // id stays 0 unless a member matches, and isExist guards its use. The
                        // first matching member wins and the loop stops there.
                        boolean isExist = false;
                        for (HomeMemberBean.DataChild dataChild : familyList) {
                            String memberPhone = dataChild.getMemberPhone();
                            String memberEmail = dataChild.getMemberEmail();
                            if (isEmail) {
                                //邮箱
                                if (TextUtils.equals(inputAccount, memberEmail)) {
                                    id = dataChild.getId();
                                    isExist = true;
                                    break;
                                }
                            } else {
                                //手机
                                if (TextUtils.equals(inputAccount, memberPhone)) {
                                    id = dataChild.getId();
                                    isExist = true;
                                    break;
                                }
                            }

                        }

                        // A known member gets their existing devices merged through a modify
                        // request; an unknown account gets a plain invite with the filtered
                        // devices.
                        if (isExist) {
                            getFamilyMemberInfo(homeId, id, devices);
                        } else {
                            //直接发送分享
                            sendShare(devices);
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseFamilyMemberError"));
                }
            }
        });

    }

    /**
     * 获取用户信息
     */
    private void getFamilyMemberInfo(String homeId, int userId, JSONArray newDevice) {
        // Body {"homeId", "memberId"}, where memberId is the id found in the member list.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("homeId", homeId);
            jsonObject.put("memberId", userId);
        } catch (JSONException e) {
            hideLoading();
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, "https://api.example/api/resource/home/member/info", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onHideLoading(String loadType) {
                if (StringUtil.isBlank(loadType) || TextUtils.equals(loadType, "2")) {
                    hideLoading();
                }
            }

            @Override
            public void onServerErrorMsg(int errorType, String errorMsg) {
                super.onServerErrorMsg(errorType, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onError(Throwable tr, String errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    // The member's current name and devices are needed to rebuild the complete
                    // modify request.
                    MemberInfoDataBean memberInfoDataBean = JSONUtils.toObjectClass(result, MemberInfoDataBean.class);
                    MemberInfoDataBean.DataChild dataObject = memberInfoDataBean.getData();
                    if (dataObject != null) {
                        //增加新的设备并且保存
                        String memberName = dataObject.getMemberName();
                        // Only devices with isShared == 1 form the base list. Group 3 shared and
                        // group 4 not shared give [{"dvcGroupId":3}].
                        List<MemberInfoDataBean.DataChild.DevicesChild> devices = dataObject.getDevices();
                        JSONArray devicesArray = new JSONArray();
                        try {
                            if (devices != null) {
                                for (MemberInfoDataBean.DataChild.DevicesChild deviceJsonObject : devices) {
                                    int dvcGroupId = deviceJsonObject.getDvcGroupId();
                                    int isShared = deviceJsonObject.getIsShared();
                                    JSONObject deviceObject = new JSONObject();
                                    if (isShared == 1) {
                                        deviceObject.put("dvcGroupId", dvcGroupId);
                                        devicesArray.put(deviceObject);
                                    }
                                }
                            }

                            //判断是否包含相同设备 不允许重复共享同一个设备给用户
                            boolean isDeviceExist = false;
                            // Compares group ids as strings through optString, so a numeric 7 and
                            // the text "7" both compare as "7". One overlap is enough to set the
                            // flag. The break exits only the inner loop, and the flag stays set.
                            for (int i = 0; i < devicesArray.length(); i++) {
                                JSONObject object = devicesArray.optJSONObject(i);
                                String dvcGroupId = object.optString("dvcGroupId");
                                for (int n = 0; n < newDevice.length(); n++) {
                                    JSONObject newObject = newDevice.optJSONObject(n);
                                    String temDvcGroupId = newObject.optString("dvcGroupId");
                                    if (TextUtils.equals(dvcGroupId, temDvcGroupId)) {
                                        //该设备已共享给用户
                                        isDeviceExist = true;
                                        break;
                                    }
                                }
                            }
                            // With existing [3] and new [3,7], the flag is set, so a hint is shown
                            // and nothing is sent, even for the new group 7.
                            if (isDeviceExist) {
                                //共享存在提示
                                ToastUtil.getInstance().toastContent(R.string.text_shareTab9);
                                // Hides the indicator because the chain stops here without another
                                // request.
                                onHideLoading("");
                                return;
                            }


                            // Appends the new entries after the existing ones, so existing [3] and
                            // new [7] become [3,7]. The modify request sends this full list as the
                            // member's devices.
                            for (int i = 0; i < newDevice.length(); i++) {
                                JSONObject object1 = newDevice.getJSONObject(i);
                                devicesArray.put(object1);
                            }
                            // Passes the current name back unchanged, since the modify request
                            // also carries a name.
                            changeNickname(homeId, userId, memberName, devicesArray);
                        } catch (JSONException e) {
                            // A JSON failure during the merge hides the indicator and sends
                            // nothing.
                            onHideLoading("");
                        }

                    }
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseFamilyMemberError"));
                }
            }
        });
    }

    /**
     * 修改成员信息
     */
    private void changeNickname(String homeId, int userId, String memberName, JSONArray newDevice) {
        // Modify body: homeId, memberId, the unchanged name and the merged device array.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("homeId", homeId);
            jsonObject.put("memberId", userId);
            jsonObject.put("name", memberName);
            jsonObject.put("devices",newDevice);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, "https://api.example/api/resource/home/member/modify", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onHideLoading(String id) {
                // Hides the indicator for every id value, because this is the last request in the
                // chain.
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int errorType, String errorMsg) {
                super.onServerErrorMsg(errorType, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onError(Throwable tr, String errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    // A successful modify uses the same success handling as an invite, so the
                    // member path and the invite path end the same way.
                    isShareSendSuccess();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseNicknameError"));
                }
            }
        });

    }
}
