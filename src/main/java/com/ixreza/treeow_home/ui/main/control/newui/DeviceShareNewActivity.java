/*
 * Lets the user share devices with another account entered as an email or phone number. onClick
 * checks the entered account and opens a confirm popup, and confirming starts a chain of posts:
 * the home device list is fetched and turned into dvcGroupId objects. Depending on type, the chain
 * then either calls the invite endpoint directly, or checks the home member list and merges the
 * devices of an existing member through the member modify endpoint. type, homeId, deviceIds and
 * deviceSerial come from the Intent in initData. Every completed share goes through
 * isShareSendSuccess, which closes earlier screens or posts refresh events before finishing.
 */
package com.ixreza.treeow_home.ui.main.control.newui;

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
import com.ixreza.treeow_home.base.ParameterConst;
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
import com.ixreza.treeow_home.databinding.ActivityDeviceShareNewBinding;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享_new
 */
public class DeviceShareNewActivity extends BaseActivity implements View.OnClickListener {
    private ActivityDeviceShareNewBinding binding;
    /**
     * Entry context as a string. Blank, "2" or "4" shares only the devices listed in deviceIds,
     * and any other value shares every device in the home; "1" and "3" also change which screens
     * are closed or refreshed after success.
     */
    private String type;
    private String homeId;
    /**
     * JSON array text whose objects carry a deviceSerial key; it is parsed only in the
     * blank/"2"/"4" branch of getHomeDeviceList.
     */
    private String deviceIds;
    private String deviceSerial;
    /**
     * Passed to every toast so it matches the page theme; it is chosen from deviceSerial in
     * initData.
     */
    private int greenOrBlueType = 0;//0-绿色主题 1-蓝色主题

    /**
     * Every extra is a string; deviceIds must be JSON array text when type selects specific
     * devices.
     */
    public static void enterThis(Context context, String deviceSerial, String type, String homeId, String deviceIds) {
        Intent intent = new Intent(context, DeviceShareNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("type", type);
        intent.putExtra("homeId", homeId);
        intent.putExtra("deviceIds", deviceIds);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityDeviceShareNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        setTitleNew(R.string.text_familyTab52);
        setBackViewOnClick();

        initClick();
    }

    private void initClick() {
        // The share button is the only view routed to onClick.
        binding.deviceShareNewShareTopTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Needs binding from initView, since the theme branch writes to it. A null Intent leaves
        // every field null and the theme at 0.
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            homeId = intent.getStringExtra("homeId");
            deviceIds = intent.getStringExtra("deviceIds");
            deviceSerial = intent.getStringExtra("deviceSerial");
            // Serials that pass either ParameterConst check get theme 1 (the details header and
            // the corners_69 button); all others get theme 0.
            if (ParameterConst.isGPid(deviceSerial) || ParameterConst.isFPid(deviceSerial)) {
                greenOrBlueType = 1;
                showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
                binding.deviceShareNewShareTopTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_69));
            } else {
                greenOrBlueType = 0;
                showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
                binding.deviceShareNewShareTopTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_82));
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.deviceShareNewShareTopTv) {
            // The account text is read again from the edit box when the invite body and the member
            // match are built; it is not captured here.
            String email = binding.deviceShareNewAccountEdit.getText().toString();
            if (StringUtil.isBlank(email)) {
                ToastUtil.getInstance().toastContent(R.string.text_familyTab30, greenOrBlueType);
                return;
            }
            // Input containing "@" is checked by SundryTool.isEmail. Input without "@" must be
            // exactly 11 characters, so "0123456789" (10 characters) gets the text_emailPhoneHint
            // toast and stops.
            if (email.contains("@")) {
                if (SundryTool.isEmail(email)) {
                    ToastUtil.getInstance().toastContent(R.string.text_emailPhoneHint, greenOrBlueType);
                    return;
                }
            } else {
                if (email.length() != 11) {
                    ToastUtil.getInstance().toastContent(R.string.text_emailPhoneHint, greenOrBlueType);
                    return;
                }
            }
            // Sharing to the account stored under the "account" preference key is refused with
            // text_hintText4.
            if (TextUtils.equals(SpUtil.getInstance().getString("account"), email)) {
                ToastUtil.getInstance().toastContent(R.string.text_hintText4, greenOrBlueType);
                return;
            }
            // Nothing is sent until the user confirms in the popup.
            showHint();
        }
    }

    /**
     * 方法描述：显示提示弹窗
     */
    private void showHint() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        // Full-screen popup anchored on binding.layout_2.
        PopUtils popUtils = new PopUtils(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);
        TextView popHintYesTv = contentView.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = contentView.findViewById(R.id.popHintNoTv);
        TextView popHintTitleTv = contentView.findViewById(R.id.popHintTitleTv);
        TextView popHintContentTv = contentView.findViewById(R.id.popHintContentTv);
        ImageView popHintCloseIv = contentView.findViewById(R.id.popHintCloseIv);
        //添加按钮点击后的背景
        if (greenOrBlueType == 1) {
            popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));
        } else {
            popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_78));
        }
        popHintContentTv.setText(R.string.text_isShare);

        popHintCloseIv.setOnClickListener(v -> popUtils.dismissPopupWindow());
        popHintNoTv.setOnClickListener(v -> popUtils.dismissPopupWindow());
        // Confirm starts the request chain and dismisses the popup at once; the close icon and the
        // no button only dismiss it.
        popHintYesTv.setOnClickListener(v -> {
            getHomeDeviceList();
            popUtils.dismissPopupWindow();
        });
    }

    /**
     * 方法描述：获取家庭设备
     */
    private void getHomeDeviceList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("homeId", homeId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Each device in the response carries a deviceSerial and a dvcGroupId; only dvcGroupId
        // values are forwarded to later requests.
        RetrofitUtil.post(mContext, "https://api.example/api/resource/home/device/list", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                // Each request in the chain shows the loader when it starts.
                showLoading("");
            }

            @Override
            public void onHideLoading(String data) {
                // Hides the loader only for blank or "2" data. The onHideLoading("") calls below
                // use the blank case to drop the loader after a failed step.
                if (StringUtil.isBlank(data) || TextUtils.equals(data, "2"))
                    hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String errorMsg) {
                // Server error messages are toasted in the page theme after the base handling.
                super.onServerErrorMsg(code, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg, greenOrBlueType);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    HomeDeviceListBean deviceListBean = JSONUtils.toObjectClass(data, HomeDeviceListBean.class);
                    List<HomeDeviceListBean.DataChild> deviceListAll = deviceListBean.getData();
                    JSONArray deviceJa = new JSONArray();
                    if (deviceListAll != null) {
                        // Blank, "2" or "4" share a selection, so the next step checks whether the
                        // target is already a member. Other types share the whole home and invite
                        // directly.
                        if (StringUtil.isBlank(type) || TextUtils.equals(type, "2") || TextUtils.equals(type, "4")) {
                            //按 deviceIds 中的设备实体id 匹配家庭设备列表，取出对应的 dvcGroupId
                            try {
                                // Example: deviceIds [{"deviceSerial":"A"},{"deviceSerial":"C"}]
                                // against a home list A→11, B→12, C→13 gives
                                // [{"dvcGroupId":11},{"dvcGroupId":13}]. A serial missing from the
                                // list adds nothing, and a serial listed twice adds its id twice.
                                JSONArray dIdjsonArray = new JSONArray(deviceIds);
                                for (int i = 0; i < dIdjsonArray.length(); i++) {
                                    JSONObject selectJo = dIdjsonArray.optJSONObject(i);
                                    String selectSerial = selectJo.optString("deviceSerial");
                                    for (HomeDeviceListBean.DataChild bean : deviceListAll) {
                                        String deviceSerial = bean.getDeviceSerial();//设备实体id
                                        if (TextUtils.equals(deviceSerial, selectSerial)) {
                                            int dvcGroupId = bean.getDvcGroupId();//设备id
                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("dvcGroupId", dvcGroupId);
                                            deviceJa.put(jsonObject);
                                        }
                                    }
                                }
                                // Called even when no serial matched, in which case an empty array
                                // is passed on.
                                getFamilyMemberList(deviceJa);
                            } catch (Exception e) {
                                // Bad deviceIds JSON or a null entry lands here and only lowers
                                // the loader, with no toast.
                                onHideLoading("");
                            }

                        } else {
                            //分享家庭中的全部设备
                            for (HomeDeviceListBean.DataChild bean : deviceListAll) {
                                // Every home device becomes one {"dvcGroupId":n} object, in list
                                // order.
                                int dvcGroupId = bean.getDvcGroupId();//设备id
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("dvcGroupId", dvcGroupId);
                                } catch (JSONException e) {
                                    // A put failure stops the loop, so only the objects built so
                                    // far are sent.
                                    break;
                                }
                                deviceJa.put(jsonObject);
                            }
                            // Whole-home shares skip the member check and go straight to the
                            // invite.
                            sendShare(deviceJa);
                        }
                    } else {
                        // A missing data list shows text_error and lowers the loader without
                        // sending anything.
                        ToastUtil.getInstance().toastContent(R.string.text_error, greenOrBlueType);
                        onHideLoading("");
                    }
                } catch (Exception e) {
                    // Parse failures are reported with the "HomeDeviceListError" tag filled into
                    // text_error2Value.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "HomeDeviceListError"), greenOrBlueType);
                }
            }

            @Override
            public void onError(Throwable e, String httpCode, String errorMsg) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 方法描述：分享设备
     *
     * @param jsonArray  (选择设备的设备id)
     */
    private void sendShare(JSONArray jsonArray) {
        // The invite body names the home and the typed account, and also the devices to share when
        // there are any.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("homeId", homeId);
            jsonObject.put("memberAccount", binding.deviceShareNewAccountEdit.getText().toString());
            // An empty array leaves out dvcShare entirely, as happens for a home with no devices
            // or a selection with no matches.
            if (jsonArray.length() > 0) {
                jsonObject.put("dvcShare", jsonArray);
            }
        } catch (JSONException e) {
            hideLoading();
            throw new RuntimeException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, "https://api.example/api/resource/home/member/invite", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String data) {
                // Unlike the earlier steps, this last request lowers the loader whatever data is
                // passed.
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String errorMsg) {
                super.onServerErrorMsg(code, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg, greenOrBlueType);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // A successful invite toasts text_familyTab33, then closes or refreshes
                    // screens by type.
                    isShareSendSuccess();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""), greenOrBlueType);
                }
            }

            @Override
            public void onError(Throwable e, String httpCode, String errorMsg) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 分享成功
     */
    private void isShareSendSuccess() {
        ToastUtil.getInstance().toastContent(R.string.text_familyTab33, greenOrBlueType);
        // Screens are closed by simple class name through ActivityCollector before this one
        // finishes, so the user returns past the selection steps.
        if (StringUtil.isBlank(type) || TextUtils.equals(type, "2")) {
            ActivityCollector.removeActivityName("ShareSelectDeviceActivity");//关闭上一个页面（ShareSelectDeviceActivity）
            ActivityCollector.removeActivityName("ShareSelectTypeActivity");//关闭上上一个页面（ShareSelectTypeActivity）
        } else if (TextUtils.equals(type, "1")) {
            ActivityCollector.removeActivityName("ShareSelectHomeActivity");//关闭上一个页面（ShareSelectHomeActivity）
            ActivityCollector.removeActivityName("ShareSelectTypeActivity");//关闭上上一个页面（ShareSelectTypeActivity）
        } else if (TextUtils.equals(type, "3")) {
            // Type "3" posts one MyFamilyActivity refresh event for each instance of that class
            // found in ActivityCollector.activities. It then always posts a FamilyEditActivity
            // refresh; both events use the child type "isMemberRefresh".
            List<Activity> activityList = ActivityCollector.activities;
            for (Activity ac : activityList) {
                String name = ac.getClass().getSimpleName();
                if (TextUtils.equals(name, "MyFamilyActivity")) {
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.setType("MyFamilyActivity");
                    rxBusBean.setChildType("isMemberRefresh");
                    EventBus.getDefault().post(rxBusBean);
                }
            }
            //刷新FamilyEditActivity
            RxBusBean rxBusBean = new RxBusBean();
            rxBusBean.setType("FamilyEditActivity");
            rxBusBean.setChildType("isMemberRefresh");
            EventBus.getDefault().post(rxBusBean);
        } else if (TextUtils.equals(type, "4")) {

        }
        // Every type, including "4" and unknown values, ends here by finishing this screen after
        // the success toast.
        finish();
    }

    /**
     * 方法描述：获取家庭成员列表
     * 家庭成员列表 判断当前选择的 邮箱 或者 电话号码 是否存在与 家庭成员中 如果存在 则继续走家庭设备真实信息的判断 如果不存在直接提交邀请成员接口
     * 邮箱 电话号码 匹配 基础信息中的数据 memberEmail memberPhone
     *
     * @param deviceJa 当前选择的设备id
     */
    private void getFamilyMemberList(JSONArray deviceJa) {
        // Second step for selected devices: fetches the home's members to learn whether the typed
        // account already belongs to the home.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("homeId", homeId);
        } catch (JSONException e) {
            hideLoading();
            throw new RuntimeException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        RetrofitUtil.post(mContext, "https://api.example/api/resource/home/member/list", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String data) {
                // Same blank-or-"2" loader rule as the device-list request.
                if (StringUtil.isBlank(data) || TextUtils.equals(data, "2"))
                    hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String errorMsg) {
                super.onServerErrorMsg(code, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg, greenOrBlueType);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    HomeMemberBean homeMemberBean = JSONUtils.toObjectClass(data, HomeMemberBean.class);
                    List<HomeMemberBean.DataChild> memberList = homeMemberBean.getData();
                    // A null member list ends the chain here with no further request.
                    if (memberList != null) {
                        boolean isHasEmail = false;//默认没有该邮箱
                        int memberId = 0;//0-默认没有该成员
                        String email = binding.deviceShareNewAccountEdit.getText().toString();//当前输入的邮箱或电话号码
                        boolean isEmail = true;//默认是邮箱
                        // The presence of "@" alone decides whether memberEmail or memberPhone is
                        // compared, mirroring the check in onClick.
                        if (!email.contains("@")) {
                            isEmail = false;//手机号
                        }
                        for (HomeMemberBean.DataChild data1 : memberList) {
                            String memberPhone = data1.getMemberPhone();
                            String memberEmail = data1.getMemberEmail();
                            if (isEmail) {
                                if (TextUtils.equals(email, memberEmail)) {
                                    memberId = data1.getId();//家庭成员id
                                    isHasEmail = true;
                                    break;
                                }
                            } else {
                                if (TextUtils.equals(email, memberPhone)) {
                                    memberId = data1.getId();//家庭成员id
                                    isHasEmail = true;
                                    break;
                                }
                            }
                        }
                        //isHasEmail true 成员存在
                        if (isHasEmail) {
                            //该家庭成员“家庭”设备真实信息 getFamilyMemberInfo
                            getFamilyMemberInfo(homeId, memberId, deviceJa);
                        } else {
                            //成员不存在
                            sendShare(deviceJa);
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""), greenOrBlueType);
                }
            }

            @Override
            public void onError(Throwable e, String httpCode, String errorMsg) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 方法描述：获取家庭成员真实设备数据信息
     * 获取真实设备信息 判断有没有家庭设备分享出来的，拿到需要的设备权限信息，在进行判断当前选择的设备有没有该设备
     * 如果该成员有被分享的设备 如果其中就有 该匹配 如果不在 我们需要 把这读取的家庭设备权限信息 和这次分享的设备汇总 调用权限修改接口
     *
     * @param homeId     家庭id
     * @param id         家庭成员id
     * @param selectAray 当前选择的设备id
     */
    private void getFamilyMemberInfo(String homeId, int id, JSONArray selectAray) {
        // Third step for existing members: reads the member's name and device list for homeId and
        // memberId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("homeId", homeId);
            jsonObject.put("memberId", id);
        } catch (JSONException e) {
            hideLoading();
            throw new RuntimeException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        RetrofitUtil.post(mContext, "https://api.example/api/resource/home/member/info", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String data) {
                if (StringUtil.isBlank(data) || TextUtils.equals(data, "2"))
                    hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String errorMsg) {
                super.onServerErrorMsg(code, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg, greenOrBlueType);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    MemberInfoDataBean infoDataBean = JSONUtils.toObjectClass(data, MemberInfoDataBean.class);
                    MemberInfoDataBean.DataChild dataChild = infoDataBean.getData();
                    if (dataChild != null) {
                        String name = dataChild.getMemberName();//家庭成员名称
                        List<MemberInfoDataBean.DataChild.DevicesChild> devices = dataChild.getDevices();//家庭成员设备列表
                        JSONArray familyJa = new JSONArray();
                        try {
                            // Only devices with isShared equal to 1 are kept; a null device list
                            // yields an empty familyJa.
                            if (devices != null) {
                                for (MemberInfoDataBean.DataChild.DevicesChild devicesChild : devices) {
                                    int dvcGroupId = devicesChild.getDvcGroupId();//设备id
                                    int isShared = devicesChild.getIsShared();//1:表示被分享设备 0:表示非分享设备
                                    JSONObject jsonObject1 = new JSONObject();
                                    if (isShared == 1) {
                                        jsonObject1.put("dvcGroupId", dvcGroupId);
                                        familyJa.put(jsonObject1);
                                    }
                                }
                            }
                            boolean isHasDevice = false;//默认没有被分享
                            // Ids on both sides are compared as strings from optString, and any
                            // overlap sets isHasDevice. The break leaves only the inner loop, so
                            // the outer loop keeps scanning even though the result can no longer
                            // change.
                            for (int i = 0; i < familyJa.length(); i++) {
                                JSONObject jo1 = familyJa.optJSONObject(i);
                                String dvcGroupId1 = jo1.optString("dvcGroupId");//(家庭成员被分享的设备id和当前分享出去的对比)
                                for (int j = 0; j < selectAray.length(); j++) {
                                    JSONObject jo2 = selectAray.optJSONObject(j);
                                    String dvcGroupId2 = jo2.optString("dvcGroupId");//(当前分享出去的设备id)
                                    if (TextUtils.equals(dvcGroupId1, dvcGroupId2)) {
                                        isHasDevice = true;//家庭成员存在当前分享的设备
                                        break;
                                    }
                                }
                            }
                            // Example: the member already has ids 5 and 7 shared. Selecting [7]
                            // hits the overlap, shows text_shareTab9 and stops. Selecting [9]
                            // sends devices [5,7,9] to changeNickname, so the existing shares are
                            // kept and the new one is added.
                            if (isHasDevice) {
                                ToastUtil.getInstance().toastContent(R.string.text_shareTab9, greenOrBlueType);
                                onHideLoading("");
                            } else {
                                //把两个类数组汇总一下加上
                                for (int j = 0; j < selectAray.length(); j++) {
                                    // getJSONObject throws on an entry that is not an object, and
                                    // the JSONException catch then only lowers the loader.
                                    JSONObject jo2 = selectAray.getJSONObject(j);
                                    familyJa.put(jo2);
                                }
                                //修改家庭成员权限
                                changeNickname(homeId, id, name, familyJa);
                            }
                        } catch (JSONException e) {
                            onHideLoading("");
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""), greenOrBlueType);
                }
            }

            @Override
            public void onError(Throwable e, String httpCode, String errorMsg) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 方法描述：修改家庭成员权限
     *
     * @param homeId  家庭id
     * @param id      家庭成员id
     * @param name    是家庭成员名称
     * @param devices 汇总后的设备id
     */
    private void changeNickname(String homeId, int id, String name, JSONArray devices) {
        // Posts homeId, memberId, the unchanged member name and the merged devices array to the
        // member modify endpoint; a JSONException here is rethrown unchecked.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("homeId", homeId);
            jsonObject.put("memberId", id);
            jsonObject.put("name", name);
            // devices holds the ids that were already shared, followed by the new ones, each as
            // {"dvcGroupId":n}.
            jsonObject.put("devices", devices);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        RetrofitUtil.post(mContext, "https://api.example/api/resource/home/member/modify", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String data) {
                // Lowers the loader on any data, since this is the final step of its path.
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String errorMsg) {
                super.onServerErrorMsg(code, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg, greenOrBlueType);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // Success follows the same closing and refresh path as a fresh invite.
                    isShareSendSuccess();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""), greenOrBlueType);
                }
            }

            @Override
            public void onError(Throwable e, String httpCode, String errorMsg) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
