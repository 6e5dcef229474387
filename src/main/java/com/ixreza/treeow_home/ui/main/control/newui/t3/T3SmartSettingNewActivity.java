/*
 * Shows and edits a T3 air purifier's smart settings: the PM2.5 and formaldehyde on/off thresholds
 * and the night fan speed. Starting values come from the device props passed in the launch intent.
 * Later values arrive as EventBus RxBusBean events, either full device JSON pushes or results sent
 * back by the three editor screens this one opens. Device pushes and the initial props both render
 * through settingViewData. After any editor result, device pushes are ignored for 2 s through the
 * isDeviceDetails flag, which a delayed Handler message sets back to true.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t3;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.bean.DeviceDetailsBean;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.databinding.ActivityT3SmartSettingNewBinding;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class T3SmartSettingNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Forwarded unchanged to every editor screen opened from onClick.
     */
    private String deviceSerial;
    /**
     * Set from the intent, then replaced in initData by the resource category of the prop whose
     * local index is "0", if one is found.
     */
    private String deviceResourceCategory;
    private DeviceDetailsBean.DataChild t3DataChild;

    private ActivityT3SmartSettingNewBinding binding;

    /**
     * Starts this screen. The three extra keys must match the ones initData reads back, and
     * dataChild is read there as a Parcelable.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory, DeviceDetailsBean.DataChild dataChild) {
        Intent intent = new Intent(context, T3SmartSettingNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        intent.putExtra("dataChild", dataChild);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityT3SmartSettingNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);

        setTitleNew(R.string.text_controlTab3);
        setBackViewOnClick();

        initClick();
        initEventBus();
    }

    /**
     * All five setting rows share this activity as listener, and onClick tells them apart by view
     * id.
     */
    private void initClick() {
        binding.t3SmartSettingPm25OnLayout.setOnClickListener(this);
        binding.t3SmartSettingHchoOnLayout.setOnClickListener(this);
        binding.t3SmartSettingPm25OffLayout.setOnClickListener(this);
        binding.t3SmartSettingHchoOffLayout.setOnClickListener(this);
        binding.t3SmartSettingNightLayout.setOnClickListener(this);
    }

    /**
     * MAIN delivery runs this on the UI thread, which the TextView updates below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean bean) {
        if (TextUtils.equals(bean.getType(), "T3DeviceDetailsNewActivity")) {
            if (TextUtils.equals(bean.getChildType(), "DeviceJsonData")) {
                // Full device pushes are dropped while an editor result is still inside its 2 s
                // window.
                if (isDeviceDetails) {
                    settingViewData(bean.getContent());
                }
            }
        } else if (TextUtils.equals(bean.getType(), "T3SmartPm25OnOffActivity")) {
            // pm2.5 开关阈值
            if (TextUtils.equals(bean.getChildType(), "OnOffPm25Value")) {
                // split takes a regex, so the pipe must be escaped; content such as "35|15" gives
                // on = 35 and off = 15.
                String[] contents = bean.getContent().split("\\|");
                String on = contents[0];
                String off = contents[1];
                binding.t3SmartSettingPm25OnValueTv.setText(on + getString(R.string.text_microgramCubic));
                binding.t3SmartSettingPm25OffValueTv.setText(off + getString(R.string.text_microgramCubic));

                // Closes the gate so a device push arriving just after the edit cannot replace the
                // values set above.
                isDeviceDetails = false;
                // An earlier pending message is dropped first, so pushes resume 2 s after the
                // latest of several quick edits.
                timeDeviceDetailsHandler.removeMessages(0);
                timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, 2000);
            }
        } else if (TextUtils.equals(bean.getType(), "T3SmartHchoOnOffActivity")) {
            // 甲醛 开关阈值
            if (TextUtils.equals(bean.getChildType(), "OnOffHchoValue")) {
                String[] contents = bean.getContent().split("\\|");
                String on = contents[0];
                String off = contents[1];
                // The editor sends integers in thousandths, so "80" becomes 0.08 before
                // decimalFloat3 formats it and the milligram unit is appended.
                binding.t3SmartSettingHchoOnValueTv.setText(SundryTool.decimalFloat3(Float.parseFloat(on) / 1000) + getString(R.string.text_milligram));
                binding.t3SmartSettingHchoOffValueTv.setText(SundryTool.decimalFloat3(Float.parseFloat(off) / 1000) + getString(R.string.text_milligram));

                isDeviceDetails = false;
                timeDeviceDetailsHandler.removeMessages(0);
                timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, 2000);
            }
        } else if (TextUtils.equals(bean.getType(), "T3SmartNightSpeedNewActivity")) {
            // 夜间模式
            if (TextUtils.equals(bean.getChildType(), "currentGear")) {
                String content = bean.getContent();
                // Content is the gear number as text and is shown through the same mapping used
                // for smart_fan_speed.
                binding.t3SmartSettingModeTypeTv.setText(getNightTStr(Integer.parseInt(content)));

                isDeviceDetails = false;
                timeDeviceDetailsHandler.removeMessages(0);
                timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, 2000);
            }
        }
    }

    /**
     * 档位或数值转 夜间模式对应的值
     */
    private String getNightTStr(int gear) {
        // Gears 0, 1, 3, 4, 5 and 6 each map to their own string. Gear 2 and any other value fall
        // to default, which joins two strings.
        String str = "";
        switch (gear) {
            case 0:
                str = getString(R.string.text_smart1);
                break;
            case 1:
                str = getString(R.string.text_smart2);
                break;
            case 3:
                str = getString(R.string.text_smart4);
                break;
            case 4:
                str = getString(R.string.text_smart5);
                break;
            case 5:
                str = getString(R.string.text_smart6);
                break;
            case 6:
                str = getString(R.string.text_smart7);
                break;
            default:
                str = getString(R.string.text_smart3) + getString(R.string.text_controlParameterTab22);
                break;
        }
        return str;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
            // From Android 13 the typed getParcelableExtra overload is used; older versions only
            // have the untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                t3DataChild = intent.getParcelableExtra("dataChild", DeviceDetailsBean.DataChild.class);
            } else {
                t3DataChild = intent.getParcelableExtra("dataChild");
            }

            if (t3DataChild != null) {
                List<DeviceDetailsBean.DataChild.PropsChild> propsChildrenList = t3DataChild.getProps();
                if (propsChildrenList != null) {
                    try {
                        for (DeviceDetailsBean.DataChild.PropsChild propsChild : propsChildrenList) {
                            // Only the first prop with local index "0" is used; the loop stops at
                            // it.
                            if (TextUtils.equals(propsChild.getLocalIndex(), "0")) {
                                deviceResourceCategory = propsChild.getResourceCategory();

                                // The prop value is a JSON string whose "Air_Purifier" object
                                // holds the same keys settingViewData reads from pushes.
                                settingViewData(new JSONObject(propsChild.getValue()).getJSONObject("Air_Purifier").toString());
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // A missing key or bad JSON is only logged, and the screen keeps its
                        // layout defaults.
                        LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                    }
                }
            }
        }
    }

    //为 false 时暂不接受设备详情推送的数据，2 秒后恢复
    private boolean isDeviceDetails = true;
    /**
     * Message 0 reopens the gate for device pushes; onMoonEvent removes any pending 0 before
     * posting a new one, so the 2 s count restarts with each edit.
     */
    private Handler timeDeviceDetailsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                isDeviceDetails = true;
            }
        }
    };

    /**
     * Expects the Air_Purifier object as a JSON string, either from the initial props or from a
     * DeviceJsonData push.
     */
    private void settingViewData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // optInt yields 0 for an absent or non-numeric key, so a partial object still renders,
            // with 0 in the missing fields.
            int smart_hcho = jsonObject.optInt("smart_hcho");
            int smart_pm25 = jsonObject.optInt("smart_pm25");
            int smart_hcho_off = jsonObject.optInt("smart_hcho_off");
            int smart_pm25_off = jsonObject.optInt("smart_pm25_off");

            // The HCHO values are scaled by 1/1000 the same way as in the editor-result branch, so
            // 120 shows as 0.12 before formatting; PM2.5 values are shown as stored.
            binding.t3SmartSettingHchoOnValueTv.setText(SundryTool.decimalFloat3(smart_hcho / 1000f) + getString(R.string.text_milligram));
            binding.t3SmartSettingHchoOffValueTv.setText(SundryTool.decimalFloat3(smart_hcho_off / 1000f) + getString(R.string.text_milligram));

            binding.t3SmartSettingPm25OnValueTv.setText(smart_pm25 + getString(R.string.text_microgramCubic));
            binding.t3SmartSettingPm25OffValueTv.setText(smart_pm25_off + getString(R.string.text_microgramCubic));

            // Shown through getNightTStr, so a missing smart_fan_speed reads as gear 0.
            int smart_fan_speed = jsonObject.optInt("smart_fan_speed");
            binding.t3SmartSettingModeTypeTv.setText(getNightTStr(smart_fan_speed));
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // "1" opens an editor for the on threshold and "2" for the off threshold, for both PM2.5
        // and HCHO.
        if (id == R.id.t3SmartSettingPm25OnLayout) {
            T3SmartPm25OnOffActivity.enterThis(mContext, "1", deviceSerial, deviceResourceCategory);
        } else if (id == R.id.t3SmartSettingHchoOnLayout) {
            T3SmartHchoOnOffActivity.enterThis(mContext, "1", deviceSerial, deviceResourceCategory);
        } else if (id == R.id.t3SmartSettingPm25OffLayout) {
            T3SmartPm25OnOffActivity.enterThis(mContext, "2", deviceSerial, deviceResourceCategory);
        } else if (id == R.id.t3SmartSettingHchoOffLayout) {
            T3SmartHchoOnOffActivity.enterThis(mContext, "2", deviceSerial, deviceResourceCategory);
        } else if (id == R.id.t3SmartSettingNightLayout) {
            T3SmartNightSpeedNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending gate-reset message so the Handler holds no work for this activity
        // after it is destroyed.
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
    }

}
