/*
 * Lets the user pick a humidifier target humidity from 40 to 70 on a wheel and writes it to the
 * device. initData reads the device ids from the Intent and preselects the wheel from the static
 * G1DeviceDetailsNewActivity.targetHumidity. The confirm button sends the chosen number as a
 * {"value": n} PUT; on success the static value is updated and the screen closes.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g1;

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
import com.ixreza.treeow_home.databinding.ActivityG1TargetHumidityNewBinding;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class G1TargetHumidityNewActivity extends BaseActivity implements View.OnClickListener {
    private ActivityG1TargetHumidityNewBinding binding;
    private String deviceSerial,deviceResourceCategory;
    /**
     * Both extras are used only as request parameters when the value is written.
     */
    public static void enterThis(Context mContext, String deviceSerial, String deviceResourceCategory) {
        Intent intent = new Intent(mContext, G1TargetHumidityNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        mContext.startActivity(intent);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityG1TargetHumidityNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlTab7_2);
        setBackViewOnClick();
        binding.g1TargetHumidityNewConfirmTv.setOnClickListener(this);
        binding.g1TargetHumidityNewWheel.setDefaultData("55", getString(R.string.text_controlParameterTab22));
        binding.g1TargetHumidityNewWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {

            }
        });
    }
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
        }
        setDataInfo();
    }
    @Override
    public void onClick(View v) {
        int viewId=v.getId();
        if (viewId==R.id.g1TargetHumidityNewConfirmTv){
            // Every wheel item is a plain number, so parseInt holds. The shared static value is
            // set only after the write succeeds.
            int targetHumidity=Integer.parseInt(binding.g1TargetHumidityNewWheel.getSelectedItem());
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("value",targetHumidity);
            }catch (Exception e){
                LogUtils.log(LogUtils.Type.D,"Test->","Error-"+e.getLocalizedMessage());
            }
            // Local index "0" with domain Humidifier selects the device's target_humidity
            // property.
            setDeviceCommandWrite(jsonObject.toString(),deviceSerial,"0",deviceResourceCategory,"Humidifier","target_humidity");
        }
    }
    private void setDataInfo() {
        ArrayList<String> humidityArrayData=new ArrayList<>();
        // Items run from "40" to "70", 31 in all.
        for (int i=40;i<=70;i++){
            humidityArrayData.add(""+i);
        }
        binding.g1TargetHumidityNewWheel.setItems(humidityArrayData);
        // Falls back to index 0 ("40") when the stored target is not in the list; a stored 55, for
        // example, selects index 15.
        int selectPosition=0;
        for (int i=0;i<humidityArrayData.size();i++){
            // Items contain no spaces, so split(" ")[0] yields the whole item.
            String item=humidityArrayData.get(i).split(" ")[0];
            if (TextUtils.equals(String.valueOf(G1DeviceDetailsNewActivity.targetHumidity), item)){
                selectPosition=i;
            }
        }
        binding.g1TargetHumidityNewWheel.setSeletion(selectPosition);
    }
    /**
     * 修改设备属性
     */
    private void setDeviceCommandWrite(String jsonObjectString,String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        // The JSON body holds only the value; the device, index, category, domain and property are
        // sent as params.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),jsonObjectString);
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        params.put("localIndex", localIndex);
        params.put("resourceCategory", resourceCategory);
        params.put("domainIdentifier", domainIdentifier);
        params.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext,params, "https://iot-api.example/api/resource/v3/device/otap/prop", body, mCompositeDisposable,new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }
            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }
            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg, Toast.LENGTH_LONG);
            }
            @Override
            public void onSuccess(String data) {
                try {
                    // Reads the value back from the sent body rather than from the wheel, then
                    // finishes; if that fails, a toast is shown and the screen stays open.
                    G1DeviceDetailsNewActivity.targetHumidity=new JSONObject(jsonObjectString).getInt("value");
                    finish();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""), Toast.LENGTH_LONG);
                }
            }
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                // Failures only show a toast and leave the screen open, so the user can retry with
                // the same selection.
                ToastUtil.getInstance().toastContent(R.string.text_error, Toast.LENGTH_LONG);
            }
        });
    }
}
