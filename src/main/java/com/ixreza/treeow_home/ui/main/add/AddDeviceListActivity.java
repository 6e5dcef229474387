/*
 * Provisions a list of Bluetooth devices onto Wi-Fi one at a time and registers each with the
 * server, showing per-row state, a three-minute countdown and a summary line. Rows are built from
 * parallel MAC and PID lists passed in the Intent. addDeviceMacValue acts as a queue whose head is
 * the device being worked on, and deviceItemPosition points at that device's row.
 * startConnectDevice starts the tick timer and MyApp.startService; an autoConnect EventBus event
 * then triggers bluetoothDeviceNetwork, a writeComplete event triggers addDevice, and
 * changeItemStatus records the result and starts the next queued MAC. Row state strings are 0
 * idle, 1 provisioning, 2 queued, 3 failed and 4 added.
 */
package com.ixreza.treeow_home.ui.main.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.ixreza.treeow_home.MyApp;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.CommandByteUtils;
import com.ixreza.treeow_home.common.adapter.add.AddDeviceAddListItemAdapter;
import com.ixreza.treeow_home.common.bean.DataBean;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.ActivityCollector;
import com.ixreza.treeow_home.common.utils.DataConvert;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.databinding.ActivityAddDeviceListBinding;
import com.ixreza.treeow_home.ui.main.device.DeviceEditNameActivity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AddDeviceListActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAddDeviceListBinding binding;

    private AddDeviceAddListItemAdapter addDeviceAddListItemAdapter;

    /**
     * Wi-Fi name and password from the Intent; only bluetoothDeviceNetwork reads them, as the SSID
     * and password fields of the command.
     */
    private String ssid,pas;

    /**
     * Parallel lists from the Intent: entry i of pidValues belongs to the MAC at entry i, and
     * macValues.size() is the device count shown before any row has started.
     */
    private ArrayList<String> macValues, pidValues;

    /**
     * Row models; the same list instance is handed to the adapter, so changes made here appear
     * after a notifyItemChanged or notifyDataSetChanged call.
     */
    private ArrayList<DataBean> beans = new ArrayList<>();

    /**
     * Countdown length in seconds, where 180 is 3:00. currentTime is reset to 180 whenever a
     * device starts or finishes, while totalTime stays the divisor for the progress bar.
     */
    private int totalTime = 180, currentTime = 180;

    /**
     * Bound to the thread that creates the activity. Message 1 runs one registration attempt;
     * message 0 is a one-second tick that reschedules itself until the current device finishes or
     * currentTime reaches zero.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                addDevice();
            } else if (msg.what == 0) {
                currentTime--;
                // Timeout: pending registration retries (message 1) are dropped and the Rx
                // subscriptions held in mCompositeDisposable are disposed before the row is marked
                // failed; changeItemStatus then clears all handler messages and moves to the next
                // device.
                if (currentTime == 0) {
                    totalTime = 3 * 60;
                    currentTime = 3 * 60;
                    timeHandler.removeMessages(1);
                    mCompositeDisposable.clear();
                    changeItemStatus("2");
                } else {
                    // Example: currentTime 125 gives minutes 2 and seconds 125 - 120 = 5, so the
                    // text is "2:05", and progress is 100 - (int)(125 / 180 * 100) = 100 - 69 =
                    // 31.
                    int minutes = (int) TimeUnit.SECONDS.toMinutes(currentTime);
                    int seconds = (int) (currentTime - TimeUnit.MINUTES.toSeconds(minutes));
                    String countdownText = String.format("%d:%02d", minutes, seconds);
                    int progress = 100 - (int) ((float) currentTime / totalTime * 100);
                    DataBean dataBean = beans.get(deviceItemPosition);
                    dataBean.setTime(StringUtil.isBlank(countdownText) ? "3:00" : (countdownText.length() < 4 ? countdownText + "0" : countdownText));
                    dataBean.setProgress(progress);
                    addDeviceAddListItemAdapter.notifyItemChanged(deviceItemPosition);
                    // The tick chain lives only through this self-reschedule;
                    // removeCallbacksAndMessages in changeItemStatus or onDestroy ends it.
                    sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };

    /**
     * Row of the device currently being provisioned. The ticker, the writeComplete handler and
     * changeItemStatus all write to this row, so it must be set before the timer starts.
     */
    private int deviceItemPosition = 0;

    /**
     * 修改名称的位置
     */
    private int selectRefreshNameItemPosition = 0;
    /**
     * 添加设备的macs
     */
    private ArrayList<String> addDeviceMacValue = new ArrayList<>();

    /**
     * 启动本页面
     */
    public static void enterThis(Context mContext, ArrayList<String> macValues, ArrayList<String> pidValues,
                                 String ssid, String pas) {
        // Packs the arguments as extras under the keys initData reads; macValues and pidValues
        // must be the same length because rows pair them by index.
        Intent intent = new Intent(mContext, AddDeviceListActivity.class);
        intent.putExtra("name", "");
        intent.putExtra("macValues", macValues);
        intent.putExtra("pidValues", pidValues);
        intent.putExtra("ssid", ssid);
        intent.putExtra("pas", pas);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityAddDeviceListBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_addDeviceTab12);
        // The back arrow leaves at once, without the checks the bottom button makes; pending ticks
        // and retries are still cleared in onDestroy.
        baseBinding.baseLeftNewIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCollector.removeActivityName("AddDeviceActivity");
                finish();
            }
        });
        initEventBus();
        initClick();
        // initList creates the adapter that initData fills and notifies.
        initList();
    }

    /**
     * Receives EventBus posts on the main thread and dispatches on the event's type and child
     * type. Only CommandByteUtils events and rename results from DeviceEditNameActivity change
     * state here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        if (TextUtils.equals(rxBusBean.getType(), this.getClass().getSimpleName())) {
            String childType = rxBusBean.getChildType();
        } else if (TextUtils.equals(rxBusBean.getType(), "CommandByteUtils")) {
            String childType = rxBusBean.getChildType();
            // autoConnect means the Bluetooth link to a device is up. The matching row becomes
            // current and gets state 1, then the Wi-Fi command is written. The branch does nothing
            // while ParameterConst.isBluetoothSingle is true.
            if (TextUtils.equals(childType, "autoConnect")) {
                if (!ParameterConst.isBluetoothSingle) {
                    String connectMac = rxBusBean.getBleDevice().getMac();
                    // Every row whose MAC equals the connected device is handled; with duplicate
                    // MACs the last match stays in deviceItemPosition and the command is sent once
                    // per match.
                    for (int i = 0; i < beans.size(); i++) {
                        DataBean currentDataBean = beans.get(i);
                        String currentMac = currentDataBean.getMac();
                        if (TextUtils.equals(connectMac, currentMac)) {
                            deviceItemPosition = i;
                            DataBean dataBean = beans.get(i);
                            if (!TextUtils.equals(dataBean.getStateType(), "1")) {
                                dataBean.setStateType("1");
                                addDeviceAddListItemAdapter.notifyItemChanged(deviceItemPosition);
                            }
                            bluetoothDeviceNetwork(ssid, pas);
                        }
                    }
                }
            } else if (TextUtils.equals(childType, "writeComplete")) {
                if (!ParameterConst.isBluetoothSingle) {
                    // The link is closed in both outcomes; registration goes over HTTP from here
                    // on.
                    BleManager.getInstance().disconnect(CommandByteUtils.getInstance().getBleDevice());
                    String payLoadType = rxBusBean.getContent();
                    if (ParameterConst.isMultiBleLogMsg)
                        ParameterConst.addLogMsg("addDevice", ParameterConst.currentMultiBleLogName,
                                "获取wifi配置返回状态<->" + payLoadType, false);
                    // Status 0000 starts registration at once through handler message 1, and the
                    // row's PID is replaced with the PID:name string read from the device, the
                    // same value addDevice sends as deviceSerial.
                    if (TextUtils.equals(payLoadType, "0000")) {
                        timeHandler.sendEmptyMessageDelayed(1, 0);
                        DataBean dataBean = beans.get(deviceItemPosition);
                        dataBean.setPid(DataConvert.hexToString(CommandByteUtils.getInstance().getPID())+":"+DataConvert.hexToString(CommandByteUtils.getInstance().getDeviceName()));
                        addDeviceAddListItemAdapter.notifyItemChanged(deviceItemPosition);
                    } else {
                        // Any other status fails the row and advances the queue.
                        changeItemStatus("2");
                    }
                }
            }
        } else if (TextUtils.equals(rxBusBean.getType(), "DeviceEditNameActivity")) {
            // Writes the edited name into the row that was remembered when its edit icon was
            // tapped.
            if (TextUtils.equals(rxBusBean.getChildType(), "isChangeDeviceName")) {
                String modifiedName = rxBusBean.getContent();
                DataBean refreshNameDataBean = beans.get(selectRefreshNameItemPosition);
                refreshNameDataBean.setName(modifiedName);
                addDeviceAddListItemAdapter.notifyItemChanged(selectRefreshNameItemPosition);
            }
        }
    }

    private void initList() {
        addDeviceAddListItemAdapter = new AddDeviceAddListItemAdapter(beans);
        binding.addDeviceListRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.addDeviceListRecycler.setAdapter(addDeviceAddListItemAdapter);

        // Turning off change animations stops the row from cross-fading on each notifyItemChanged,
        // which happens every second while a countdown runs; if another animator type is set, the
        // cast fails and the failure is only logged.
        try {
            ((DefaultItemAnimator) binding.addDeviceListRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }

        // The add button runs the row's state transition; the edit icon opens the rename screen,
        // whose result comes back through onMoonEvent.
        addDeviceAddListItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.addDeviceAddListItemAddTv) {
                    changeState(position);
                } else if (id == R.id.addDeviceAddListItemErrorIv) {

                } else if (id == R.id.addDeviceAddListItemEditIv) {
                    selectRefreshNameItemPosition = position;
                    DeviceEditNameActivity.enterThis(mContext, beans.get(position).getName(), beans.get(position).getPid());
                }
            }
        });
    }

    /**
     * Handles a tap on a row's add button and is also called for every row from initData. Idle (0)
     * or failed (3) rows join the queue: with the queue empty the row becomes 1 and connects now,
     * otherwise it becomes 2 and waits. A waiting row tapped again leaves the queue and returns to
     * 0; rows in state 1 or 4 stay as they are. With three new rows, the first starts and the
     * other two wait in MAC order.
     */
    private void changeState(int position) {
        DataBean dataBean = beans.get(position);
        String stateType = dataBean.getStateType();
        if (TextUtils.equals(stateType, "0")) {//未连接状态
            String mac = dataBean.getMac();
            if (addDeviceMacValue.size() > 0) {
                dataBean.setStateType("2");
                addDeviceMacValue.add(mac);
            } else {
                dataBean.setStateType("1");
                addDeviceMacValue.add(mac);
                startConnectDevice(mac, position);
            }
            addDeviceAddListItemAdapter.notifyItemChanged(position);
        } else if (TextUtils.equals(stateType, "1")) {//配网中状态
        } else if (TextUtils.equals(stateType, "2")) {//等待配网状态
            String mac = dataBean.getMac();
            if (addDeviceMacValue.size() > 0) {
                // ArrayList.remove(Object) drops only the first equal MAC.
                addDeviceMacValue.remove(mac);
            }
            dataBean.setStateType("0");
            addDeviceAddListItemAdapter.notifyItemChanged(position);
        } else if (TextUtils.equals(stateType, "3")) {//配网失败状态
            String mac = dataBean.getMac();
            if (addDeviceMacValue.size() > 0) {//正在添加
                dataBean.setStateType("2");
                addDeviceMacValue.add(mac);
            } else {
                dataBean.setStateType("1");
                addDeviceMacValue.add(mac);
                startConnectDevice(mac, position);
            }
            addDeviceAddListItemAdapter.notifyItemChanged(position);
        } else if (TextUtils.equals(stateType, "4")) {//配网成功状态

        }

        setBottomButton();
    }

    /**
     * @param isSuccess 「1」添加成功 「2」添加失败
     */
    private void changeItemStatus(String isSuccess) {
        // Finishes the current row: "1" marks it added (4); any other value clears its progress
        // and time and marks it failed (3).
        DataBean dataBean = beans.get(deviceItemPosition);
        if (TextUtils.equals(isSuccess, "1")) {
            dataBean.setStateType("4");
            addDeviceAddListItemAdapter.notifyItemChanged(deviceItemPosition);
            if (ParameterConst.isMultiBleLogMsg)
                ParameterConst.addLogMsg("addDevice", ParameterConst.currentMultiBleLogName,
                        "设备配网成功<->" + dataBean.getPid(), false);
        } else {
            dataBean.setProgress(0);
            dataBean.setTime("");
            dataBean.setStateType("3");
            addDeviceAddListItemAdapter.notifyItemChanged(deviceItemPosition);
            if (ParameterConst.isMultiBleLogMsg)
                ParameterConst.addLogMsg("addDevice", ParameterConst.currentMultiBleLogName,
                        "设备配网失败<->" + dataBean.getPid(), false);
        }
        // Resets the countdown and removes every pending tick and retry, so nothing scheduled for
        // the finished device reaches the next one.
        currentTime = 3 * 60;
        timeHandler.removeCallbacksAndMessages(null);
        // The finished MAC leaves the queue. The new head, if there is one, is the next device;
        // its row is found by MAC so that startConnectDevice makes it current.
        addDeviceMacValue.remove(dataBean.getMac());
        if (addDeviceMacValue.size() > 0) {
            String currentConnectMac = addDeviceMacValue.get(0);
            int connectPosition = 0;
            for (int i = 0; i < beans.size(); i++) {
                DataBean currentBean = beans.get(i);
                if (TextUtils.equals(currentBean.getMac(), currentConnectMac)) {
                    currentBean.setStateType("1");
                    addDeviceAddListItemAdapter.notifyItemChanged(i);
                    connectPosition = i;
                    break;
                }
            }
            startConnectDevice(currentConnectMac, connectPosition);
        } else {
            // With the queue empty, the batch is logged as done.
            ParameterConst.addLogMsg("addDevice", ParameterConst.currentMultiBleLogName,
                    "配网完成", true);
        }
        setBottomButton();
    }

    /**
     * Refreshes the bottom button text and the header summary from all row states; it runs after
     * every state change.
     */
    private void setBottomButton() {
        String currentBtnText = getString(R.string.text_addDeviceTab15);
        boolean isCanAdd = true;
        for (DataBean bean : beans) {
            String stateType = bean.getStateType();
            if (TextUtils.equals(stateType, "1")) {
                isCanAdd = false;
                break;
            } else if (TextUtils.equals(stateType, "2")) {
                isCanAdd = false;
                break;
            }
        }
        if (isCanAdd) {
            boolean isAllSuccess = true;
            for (DataBean bean : beans) {
                String stateType = bean.getStateType();
                if (TextUtils.equals(stateType, "3")) {
                    isAllSuccess = false;
                    break;
                }
            }
            if (isAllSuccess) {
                currentBtnText = getString(R.string.text_complete);
            } else {
                currentBtnText = getString(R.string.text_complete);
            }
        } else {
            currentBtnText = getString(R.string.text_complete);
        }
        binding.addDeviceListAddTv.setText(currentBtnText);

        // Counts rows that are provisioning (1), failed (3) and added (4); queued and idle rows
        // are not counted.
        int successCount = 0, failCount = 0, success2Count = 0;
        for (DataBean bean : beans) {
            String stateType = bean.getStateType();
            if (TextUtils.equals(stateType, "1")) {
                successCount++;
            } else if (TextUtils.equals(stateType, "3")) {
                failCount++;
            } else if (TextUtils.equals(stateType, "4")) {
                success2Count++;
            }
        }

        // No row has started or finished yet, so the header keeps the initial device count from
        // macValues.
        if (successCount == 0 && failCount == 0 && success2Count == 0) {
            String tip = String.format(getString(R.string.text_familyTab48), String.valueOf(macValues.size()));
            binding.addDeviceListTopTv.setText(tip);
            return;
        }

        // Each non-zero count adds a formatted segment followed by the punctuation string, in the
        // order provisioning, added, failed. For example, 1 provisioning and 2 added give two
        // segments. The joined text goes through SundryTool.getSelects with that same punctuation
        // before display.
        StringBuffer stringBuffer = new StringBuffer();
        if (successCount != 0) {
            stringBuffer.append(String.format(getString(R.string.text_addDeviceTab3_2), successCount + ""))
                    .append(getString(R.string.app_otherPunctuation));
        }
        if (success2Count != 0) {
            stringBuffer.append(String.format(getString(R.string.text_addDeviceTab2), success2Count + ""))
                    .append(getString(R.string.app_otherPunctuation));
        }
        if (failCount != 0) {
            stringBuffer.append(String.format(getString(R.string.text_addDeviceTab3), failCount + ""))
                    .append(getString(R.string.app_otherPunctuation));
        }
        binding.addDeviceListTopTv.setText(SundryTool.getSelects(stringBuffer.toString(), getString(R.string.app_otherPunctuation)));
    }

    /**
     * Makes the row at position current, restarts the countdown at 180 and sends the first tick
     * after one second, then hands mac to MyApp.startService. The flow continues when an
     * autoConnect event for that MAC arrives.
     */
    private void startConnectDevice(String mac, int position) {
        ParameterConst.addLogMsg("addDevice", ParameterConst.currentMultiBleLogName,
                "开始配网连接设备：" + mac, false);
        deviceItemPosition = position;
        currentTime = 3 * 60;
        timeHandler.sendEmptyMessageDelayed(0, 1000);
        MyApp.startService(mContext, mac);
    }

    private void initClick() {
        binding.addDeviceListAddTv.setOnClickListener(this);
    }

    /**
     * Reads the Intent extras and builds one idle row per MAC. Each row is named by matching its
     * PID against the known product IDs, with an empty name when none matches.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            ssid = intent.getStringExtra("ssid");
            pas = intent.getStringExtra("pas");
            macValues = intent.getStringArrayListExtra("macValues");
            pidValues = intent.getStringArrayListExtra("pidValues");
            binding.addDeviceListTopTv.setText(String.format(getString(R.string.text_familyTab48), String.valueOf(macValues.size())));
            ParameterConst.addLogMsg("addDevice", ParameterConst.currentMultiBleLogName,
                    "macValues:" + macValues, false);
            ParameterConst.addLogMsg("addDevice", ParameterConst.currentMultiBleLogName,
                    "pidValues:" + pidValues, false);
            // 密码不写入日志
            ParameterConst.addLogMsg("addDevice", ParameterConst.currentMultiBleLogName,
                    "ssid:" + ssid + "<->pas" + "***", false);
            beans.clear();
            if (macValues != null) {
                // pidValues.get(i) needs pidValues to be at least as long as macValues.
                for (int i = 0; i < macValues.size(); i++) {
                    String value = macValues.get(i);
                    String pidValue = pidValues.get(i);
                    DataBean dataBean = new DataBean();
                    dataBean.setMac(value);
                    dataBean.setPid(pidValue);
                    dataBean.setStateType("0");
                    dataBean.setName(pidValue.contains("CC1296BC") ? mContext.getString(R.string.text_controlTab1_t2_name) :
                            (pidValue.contains("C37780B2") ? mContext.getString(R.string.text_controlTab1_2_t2pro_name) :
                            (pidValue.contains("CB5C9D2B") ? mContext.getString(R.string.text_controlTab1_2_t2max_name) :
                            (ParameterConst.isK3Pid(pidValue) ? getString(R.string.text_k3DeviceName) :
                            (ParameterConst.isK2Pid(pidValue) ? getString(R.string.text_k2DeviceName) :
                            (ParameterConst.isT3Pid(pidValue) ? mContext.getString(R.string.text_t3DeviceName) :
                            (ParameterConst.isT3ProPid(pidValue) ? mContext.getString(R.string.text_t3ProDeviceName) :
                            (ParameterConst.isG2Pid(pidValue) ? mContext.getString(R.string.text_g2DeviceName) :
                            (ParameterConst.isG2ProPid(pidValue) ? mContext.getString(R.string.text_g2ProDeviceName) :
                            (ParameterConst.isG1Pid(pidValue) ? mContext.getString(R.string.text_g1DeviceName) :
                            (ParameterConst.isF4Pid(pidValue) ? mContext.getString(R.string.text_f4DeviceName) : "")))))))))));
                    beans.add(dataBean);
                }
            }
            // Rows are shown first, then each passes through changeState once, which starts the
            // first device and queues the rest.
            addDeviceAddListItemAdapter.notifyDataSetChanged();
            for (int i = 0; i < beans.size(); i++) {
                changeState(i);
            }
        }
    }

    /**
     * Drops pending ticks and retries so the handler no longer touches this activity after it is
     * destroyed, and releases BleManager.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivityName("AddDeviceActivity");
        timeHandler.removeCallbacksAndMessages(null);
        setBleRelease();
    }

    /**
     * The instance is checked before destroy; destroy is also called when the user quits from
     * showPop.
     */
    private void setBleRelease() {
        BleManager bleManager = BleManager.getInstance();
        if (bleManager != null) {
            bleManager.destroy();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Decides whether the bottom button may leave the screen. The checks run in this order: any
     * idle row (0) shows a warning; any row provisioning or queued (1 or 2) asks whether to abort;
     * all rows added (4) closes the screen; otherwise some row has failed and a warning is shown.
     * With no rows at all, the all-added check passes and the screen closes.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.addDeviceListAddTv) {
            String currentBtnText = binding.addDeviceListAddTv.getText().toString();

            boolean isLoadingConnect = false;
            for (DataBean bean : beans) {
                String stateType = bean.getStateType();
                if (TextUtils.equals(stateType, "1")) {
                    isLoadingConnect = true;
                    break;
                } else if (TextUtils.equals(stateType, "2")) {
                    isLoadingConnect = true;
                    break;
                }
            }

            boolean hasWaitingConnect = false;
            for (DataBean bean : beans) {
                String stateType = bean.getStateType();
                if (TextUtils.equals(stateType, "0")) {
                    hasWaitingConnect = true;
                    break;
                }
            }

            if (hasWaitingConnect) {
                showFailPop(getString(R.string.text_addDeviceTab29_2));
                return;
            }

            if (isLoadingConnect) {//有配网中或等待配网的设备
                showPop();
            } else {

                boolean isAllSuccess = true;
                for (DataBean bean : beans) {
                    String stateType = bean.getStateType();
                    if (!TextUtils.equals(stateType, "4")) {
                        isAllSuccess = false;
                        break;
                    }
                }
                if (isAllSuccess) {
                    ActivityCollector.removeActivityName("AddDeviceActivity");
                    finish();
                } else {
                    showFailPop(getString(R.string.text_addDeviceTab29_1));
                }
            }
        }
    }

    /**
     * Every key, not just Back, goes through the bottom button checks and is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        onClick(binding.addDeviceListAddTv);
        return true;
    }

    /**
     * Asks whether to abort while devices are provisioning or queued. No tears down BleManager and
     * closes the screen; Yes keeps the screen and its countdown running.
     */
    private void showPop() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout2, null);
        PopUtils popUtils = new PopUtils(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popUtils.showPop(binding.layout_2);
        TextView popHintYesTv = inflate.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = inflate.findViewById(R.id.popHintNoTv);
        TextView popHintContentTv = inflate.findViewById(R.id.popHintContentTv);
        popHintContentTv.setText(R.string.text_addDeviceTab29);

        popHintNoTv.setOnClickListener((View v) -> {
            BleManager.getInstance().destroy();
            finish();
            popUtils.dismissPopupWindow();
        });
        popHintYesTv.setOnClickListener((View v) -> {
            popUtils.dismissPopupWindow();
        });
    }

    /**
     * Warning with confirm and cancel buttons: confirm closes the screen without further checks,
     * and cancel only dismisses the pop-up.
     */
    private void showFailPop(String tip) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout, null);
        PopUtils popUtils = new PopUtils(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popUtils.showPop(binding.layout_2);
        View popHintCloseIv = inflate.findViewById(R.id.popHintCloseIv);
        TextView popHintYesTv = inflate.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = inflate.findViewById(R.id.popHintNoTv);
        TextView popHintContentTv = inflate.findViewById(R.id.popHintContentTv);
        popHintCloseIv.setVisibility(View.GONE);
        popHintYesTv.setText(R.string.text_confirm);
        popHintNoTv.setText(R.string.text_cancel);
        popHintContentTv.setText(tip);
        popHintNoTv.setOnClickListener((View v) -> {
            popUtils.dismissPopupWindow();
        });
        popHintYesTv.setOnClickListener((View v) -> {
            ActivityCollector.removeActivityName("AddDeviceActivity");
            finish();
            popUtils.dismissPopupWindow();
        });
    }

    /**
     * Builds and writes the Wi-Fi provisioning command as a hex string. Each field is a one-byte
     * tag, a length from DataConvert.hexStringToByteArrayLength and the value as hex from
     * DataConvert.strTo16. The fields are 01 the SSID with double quotes removed, 02 the password,
     * 03 a fixed value, 04 the region text CN, 05 the registration host and 06 the access token.
     */
    private void bluetoothDeviceNetwork(String ssidJson, String pasJson) {
        String ssid = DataConvert.strTo16(ssidJson.replaceAll("\"", ""));
        ssid = "01" + DataConvert.hexStringToByteArrayLength(ssid) + ssid;//SSID

        String pas = DataConvert.strTo16(pasJson);
        pas = "02" + DataConvert.hexStringToByteArrayLength(pas) + pas;//PAS

        String encryption = "03" + "01" + "05";//加密方式

        String area = DataConvert.strTo16("CN");
        area = "04" + DataConvert.hexStringToByteArrayLength(area) + area;//区域

        // Both values are read from SpUtil by key at send time, so they must be stored before
        // provisioning starts.
        String httpIp = DataConvert.strTo16(SpUtil.getInstance().getString("httpIpRegisterUrl"));
        httpIp = "05" + DataConvert.hexStringToByteArrayLength(httpIp) + httpIp;//网络注册域名

        String accessToken = DataConvert.strTo16(SpUtil.getInstance().getString("httpIpAccessToken"));
        accessToken = "06" + DataConvert.hexStringToByteArrayLength(accessToken) + accessToken;//设备的accessToken

        String Data = ssid + pas + encryption + area + httpIp + accessToken;
        LogUtils.log(LogUtils.Type.D, "Test->", "数据命令Data->" + Data.length());

        // A fixed header goes in front of the fields. The checksum is computed over header plus
        // fields, and the length prefix covers those plus the checksum.
        Data = "0101" + "00" + "03" + "02" + Data;

        String crc8 = DataConvert.toDataConvert(Data);
        LogUtils.log(LogUtils.Type.D, "Test->", "数据命令crc8->" + crc8);
        String commandLength = DataConvert.hexStringToByteArrayLength(Data + crc8);
        LogUtils.log(LogUtils.Type.D, "Test->", "数据命令commandLength->" + commandLength);

        // The frame is AA55, length, data and checksum; it is upper-cased, converted to bytes and
        // written through CommandByteUtils.
        String command = "AA55" + commandLength + Data + crc8;
        LogUtils.log(LogUtils.Type.D, "Test->", "数据命令总命令->" + command.length());

        CommandByteUtils.getInstance().commandSync(mContext, DataConvert.toBytes(command.toUpperCase()));

        // One second after writing, posts a writeComplete event with status 0000 and clears
        // isBluetoothSingle, so onMoonEvent goes on to disconnect and register without waiting for
        // a reply from the device.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ParameterConst.isMultiBleLogMsg)
                    ParameterConst.addLogMsg("addDevice",ParameterConst.currentMultiBleLogName,
                            "倒计时结束手动发送0000（多设备配网）",false);
                LogUtils.log(LogUtils.Type.D, "Test->", "倒计时结束手动发送0000（多设备配网）");
                ParameterConst.isBluetoothSingle = false;
                RxBusBean rxBusBean = new RxBusBean();
                rxBusBean.setType("CommandByteUtils");
                rxBusBean.setChildType("writeComplete");
                rxBusBean.setContent("0000");
                EventBus.getDefault().post(rxBusBean);
            }
        }, 1000);
    }

    private int httpPostCount = 1;

    /**
     * Registers the current device with the server. It sends the PID, name and license read
     * through CommandByteUtils, the home group from SpUtil and add type 2. Success marks the row
     * added and advances the queue. A server or network error schedules another attempt in five
     * seconds, and attempts repeat until the countdown timeout removes message 1.
     */
    private void addDevice() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceSerial", DataConvert.hexToString(CommandByteUtils.getInstance().getPID())+":"+DataConvert.hexToString(CommandByteUtils.getInstance().getDeviceName()));
            jsonObject.put("validateCode", DataConvert.hexToString(CommandByteUtils.getInstance().getDeviceLicense()));
            jsonObject.put("groupId", SpUtil.getInstance().getString("select_home_group_id"));
            jsonObject.put("addType", "2");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        RetrofitUtil.post(mContext, "https://iot-api.example/api/resource/v3/device/add", requestBody
                , mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            // An exception thrown from changeItemStatus is caught and shown as a
                            // toast.
                            changeItemStatus("1");
                        } catch (Exception e) {
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseAddDeviceError"));
                        }
                    }

                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        super.onServerErrorMsg(code, msg);
                        // The retry goes through handler message 1 like the first attempt, so the
                        // timeout's removeMessages(1) and changeItemStatus both cancel it.
                        timeHandler.sendEmptyMessageDelayed(1, 5000);
                    }

                    @Override
                    public void onError(Throwable e, String errorCode, String errorMsg) {
                        timeHandler.sendEmptyMessageDelayed(1, 5000);
                    }

                    @Override
                    public void onHideLoading(String id) {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
