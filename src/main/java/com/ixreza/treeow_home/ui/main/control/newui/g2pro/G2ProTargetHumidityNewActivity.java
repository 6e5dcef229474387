/*
 * Lets the user pick a G2 Pro target humidity from 40 to 70 on a wheel and writes it to the
 * device. setDataInfo preselects the value held in G2ProDeviceDetailsNewActivity.targetHumidity, a
 * static shared with that screen. Confirm sends the pick as the target_humidity property through
 * setDeviceCommandWrite. Only on success is the static updated and the screen closed, so after a
 * failed write the static keeps its old value and the screen stays open.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g2pro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.view.WheelView;
import com.ixreza.treeow_home.databinding.ActivityG2ProTargetHumidityNewBinding;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class G2ProTargetHumidityNewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityG2ProTargetHumidityNewBinding binding;

    private String deviceSerial;
    private String deviceResourceCategory;

    /**
     * Holds the value sent by the last confirm until onSuccess copies it into the shared static.
     */
    private int pendingTargetHumidity;

    public static void enterThis(Context mContext, String deviceSerial, String deviceResourceCategory) {
        Intent intent = new Intent(mContext,G2ProTargetHumidityNewActivity.class);
        intent.putExtra("deviceSerial",deviceSerial);
        intent.putExtra("deviceResourceCategory",deviceResourceCategory);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityG2ProTargetHumidityNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());

        showNewUi(R.color.colorF5F7FA,R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlTab7_2);
        setBackViewOnClick();

        binding.g2ProTargetHumidityNewConfirmTv.setOnClickListener(this);

        // Sets the wheel's default item and unit label. The selection listener is empty because
        // the pick is read only on confirm.
        binding.g2ProTargetHumidityNewWheel.setDefaultData("55",getString(R.string.text_controlParameterTab22));
        binding.g2ProTargetHumidityNewWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {

            }
        });
    }

    @Override
    protected void initData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            deviceSerial = mIntent.getStringExtra("deviceSerial");
            deviceResourceCategory = mIntent.getStringExtra("deviceResourceCategory");
        }
        // Called even without an intent, so the wheel is always filled.
        setDataInfo();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.g2ProTargetHumidityNewConfirmTv){
            // Items are plain integer strings, so parseInt always succeeds here. The shared static
            // is set only once the device accepts the new pick.
            pendingTargetHumidity = Integer.parseInt(binding.g2ProTargetHumidityNewWheel.getSelectedItem());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("value",pendingTargetHumidity);
            }catch (Exception e){
                LogUtils.log(LogUtils.Type.D,"Test->", "Error-" + e.getLocalizedMessage());
            }

            setDeviceCommandWrite(jsonObject.toString(),deviceSerial,"0",deviceResourceCategory,"Humidifier","target_humidity");
        }
    }

    private void setDataInfo(){
        ArrayList<String> data = new ArrayList<String>();
        // Builds 31 items, "40" to "70", with no unit text.
        for (int i = 40; i <= 70; i++) {
            data.add(i + "");
        }

        binding.g2ProTargetHumidityNewWheel.setItems(data);
        int index = 0;
        for (int i = 0; i < data.size(); i++) {
            String value = data.get(i);
            // Items contain no space, so split(" ")[0] is the whole item. For example, a
            // targetHumidity of 55 matches index 15, while a value outside 40..70 matches nothing
            // and leaves index 0, which is "40".
            String valueKj = value.split(" ")[0];
            if (TextUtils.equals(String.valueOf(G2ProDeviceDetailsNewActivity.targetHumidity),valueKj)){
                index = i;
            }
        }
        binding.g2ProTargetHumidityNewWheel.setSeletion(index);
    }


    /**
     * 属性设置
     */
    private void setDeviceCommandWrite(String value, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier){
        // 此处上传值传 JSONObject 格式
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), value);
        HashMap<String,String> map = new HashMap<String,String>();
        map.put("deviceSerial", deviceSerial);
        map.put("localIndex", localIndex);
        map.put("resourceCategory",resourceCategory);
        map.put("domainIdentifier",domainIdentifier);
        map.put("propIdentifier",propIdentifier);

        // On any error the screen stays open with a toast so the user can retry. onStart and
        // onHideLoading show and hide the loading view around the request.
        RetrofitUtil.put(mContext, map, "https://iot.example/api/resource/v3/device/otap/prop", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e, String errorTag, String errorMessage) {
                ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value),""),Toast.LENGTH_LONG);
            }

            @Override
            public void onHideLoading(String msg) {
                hideLoading();
            }

            @Override
            public void onSuccess(String value) {
                try {
                    // Success is the only place that updates the shared static, and finish then
                    // returns to the previous screen.
                    G2ProDeviceDetailsNewActivity.targetHumidity = pendingTargetHumidity;
                    finish();
                }catch (Exception e){
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value),""),Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg,Toast.LENGTH_LONG);
            }

            @Override
            public void onStart() {
                showLoading("");
            }
        });
    }
}
