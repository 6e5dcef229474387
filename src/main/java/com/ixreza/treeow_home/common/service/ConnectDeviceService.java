/*
 * Connects over Bluetooth Low Energy to the device whose MAC arrives in the start intent, retries
 * failed attempts, then opens notifications so that replies reach CommandByteUtils. Each start
 * command resets the failure count, bumps a session number and queues a message on a main-looper
 * handler, which calls connectDevice with the stored MAC. A failed attempt queues another message
 * after connectFailIntervalTime, until the third failure posts an EventBus event instead. A
 * successful connection requests a 512-byte MTU and opens notifications 100 ms later. Once
 * notifications are open, the default command bytes are sent and each incoming notification is
 * handed to CommandByteUtils.
 */
package com.ixreza.treeow_home.common.service;

import android.app.ActivityManager;
import android.app.Service;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.CommandByteUtils;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.utils.DataConvert;
import com.ixreza.treeow_home.common.utils.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 连接MAC指定的设备
 */
public class ConnectDeviceService extends Service {

    /**
     * Address read from the "deviceMac" extra on each start command; the handler reads this field,
     * so queued attempts use the latest address.
     */
    private String deviceMac;

    /**
     * Application context, not the service itself; it is set on each start command and passed to
     * CommandByteUtils from the notification callbacks.
     */
    private Context mContext;
    /**
     * Failures counted within the current session; reset on each start and on destroy, and
     * compared with 3 in onConnectFail.
     */
    private int connectFailCount = 0;
    /**
     * Delay in milliseconds before a failed connection is tried again.
     */
    private int connectFailIntervalTime = 5000;//连接失败间隔时间操作
    /**
     * Changed on each start command and on destroy, so failures of attempts begun earlier are ignored.
     */
    private int connectSession = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.log(LogUtils.Type.D,"SearchDeviceService->","onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Order matters here: the session number changes and pending retries are removed before
        // the new attempt is queued, so a late failure from an earlier attempt neither counts
        // toward the new one nor schedules a retry. If the intent is null, getStringExtra throws,
        // the catch drops the exception, and no attempt is queued.
        try{
            connectFailCount = 0;
            connectSession++;
            connectDeviceHandler.removeCallbacksAndMessages(null);
            mContext = this.getApplicationContext();
            deviceMac = intent.getStringExtra("deviceMac");
            connectDeviceHandler.sendEmptyMessage(0);
        }catch (Exception e){

        }
        LogUtils.log(LogUtils.Type.D,"SearchDeviceService->","onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        LogUtils.log(LogUtils.Type.D,"SearchDeviceService->","onDestroy");
        super.onDestroy();
        // Bumping the session and clearing the queue here means a failure callback from an attempt
        // still in flight cannot schedule retries after the service stops.
        connectFailCount = 0;
        connectSession++;
        connectDeviceHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Every message, whatever its what value, triggers one connection attempt; the handler runs on
     * the main looper, so delayed retries start there as well.
     */
    private Handler connectDeviceHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            connectDevice(deviceMac);
        }
    };

    private void connectDevice(String deviceMac){
        // Snapshot of the session when this attempt begins; the failure callback compares it with
        // the current value to drop stale results.
        final int session = connectSession;
        BleManager.getInstance().connect(deviceMac, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                if (ParameterConst.isSingBleLogMsg) {
                    ParameterConst.addLogMsg("addDevice", ParameterConst.currentSingBleLogName,"开始连接："+deviceMac,false);
                }
                if (ParameterConst.isMultiBleLogMsg) {
                    ParameterConst.addLogMsg("addDevice", ParameterConst.currentMultiBleLogName,"开始连接："+deviceMac,false);
                }
                LogUtils.log(LogUtils.Type.D,"Test-connectDevice->", "开始连接");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // For example, a start command arriving during an attempt raises connectSession
                // from 1 to 2, so that attempt's failure returns here without touching the new
                // count.
                if (session != connectSession) {
                    return;
                }
                connectFailCount ++;
                if (ParameterConst.isSingBleLogMsg) {
                    ParameterConst.addLogMsg("addDevice", ParameterConst.currentSingBleLogName,"连接失败_"+connectFailCount+"-Mac:"+deviceMac+"-ex:"+exception.getDescription(),false);
                }
                if (ParameterConst.isMultiBleLogMsg) {
                    ParameterConst.addLogMsg("addDevice", ParameterConst.currentMultiBleLogName,"连接失败_"+connectFailCount+"-Mac:"+deviceMac+"-ex:"+exception.getDescription(),false);
                }
                // Three failures end the retries: the first two each queue another attempt after
                // 5000 ms, and the third posts a CommandByteUtils/writeComplete event with empty
                // content and queues nothing, so one start command makes at most three attempts.
                if(connectFailCount==3){
                    LogUtils.log(LogUtils.Type.D,"Test-connectDevice->", "连接失败-ex:" + exception.getDescription());
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.setType("CommandByteUtils");
                    rxBusBean.setChildType("writeComplete");
                    rxBusBean.setContent("");
                    EventBus.getDefault().post(rxBusBean);
                }else{
                    connectDeviceHandler.sendEmptyMessageDelayed(0, connectFailIntervalTime);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                if (ParameterConst.isSingBleLogMsg) {
                    ParameterConst.addLogMsg("addDevice", ParameterConst.currentSingBleLogName,"连接成功："+deviceMac,false);
                }
                if (ParameterConst.isMultiBleLogMsg) {
                    ParameterConst.addLogMsg("addDevice", ParameterConst.currentMultiBleLogName,"连接成功："+deviceMac,false);
                }
                try{
                    //设置最大传输单元数目
                    BleManager.getInstance().setMtu(bleDevice, 512, new BleMtuChangedCallback() {
                        @Override
                        public void onSetMTUFailure(BleException exception) {
                            if (ParameterConst.isSingBleLogMsg) {
                                ParameterConst.addLogMsg("addDevice", ParameterConst.currentSingBleLogName, "设置 MTU 失败_MAC:"+deviceMac+"<->" + exception.getDescription(),false);
                            }
                            if (ParameterConst.isMultiBleLogMsg) {
                                ParameterConst.addLogMsg("addDevice", ParameterConst.currentMultiBleLogName, "设置 MTU 失败_MAC:"+deviceMac+"<->" + exception.getDescription(),false);
                            }
                            LogUtils.log(LogUtils.Type.D,"Test-connectDevice->", "设置 MTU 失败<->" + exception.getDescription());
                        }

                        @Override
                        public void onMtuChanged(int mtu) {
                            if (ParameterConst.isSingBleLogMsg) {
                                ParameterConst.addLogMsg("addDevice", ParameterConst.currentSingBleLogName, "设置 MTU 成功_MAC:"+deviceMac+"<->" + mtu,false);
                            }
                            if (ParameterConst.isMultiBleLogMsg) {
                                ParameterConst.addLogMsg("addDevice", ParameterConst.currentMultiBleLogName, "设置 MTU 成功_MAC:"+deviceMac+"<->" + mtu,false);
                            }
                            LogUtils.log(LogUtils.Type.D,"Test-connectDevice->", "设置 MTU 成功<->" + mtu);
                        }
                    });
                    // 延迟100毫秒后打开通知
                    new Handler().postDelayed(() -> {
                        setNotify(bleDevice);
                    }, 100);
                    LogUtils.log(LogUtils.Type.D,"Test-connectDevice->", "连接成功<->" + status);
                }catch (Exception e){ }
            }

            // A disconnection is only logged; it does not queue a new connection attempt.
            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtils.log(LogUtils.Type.D,"Test-connectDevice->", "断开连接<->" + isActiveDisConnected );
            }

        });
    }

    /**
     *  操作通知
     * @param bleDevice     设备
     */
    public void setNotify(BleDevice bleDevice) {

        // Subscribes to the characteristic named by ParameterConst.UUID_SERVICE and UUID_NOTIFY;
        // the callbacks below either hand the device to CommandByteUtils or only log.
        BleManager.getInstance().notify(bleDevice, ParameterConst.UUID_SERVICE, ParameterConst.UUID_NOTIFY,
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        if (ParameterConst.isSingBleLogMsg) {
                            ParameterConst.addLogMsg("addDevice", ParameterConst.currentSingBleLogName, "打开通知操作成功:"+bleDevice.getMac(),false);
                        }
                        if (ParameterConst.isMultiBleLogMsg) {
                            ParameterConst.addLogMsg("addDevice", ParameterConst.currentMultiBleLogName, "打开通知操作成功:"+bleDevice.getMac(),false);
                        }
                        LogUtils.log(LogUtils.Type.D,"Test-connectDevice->", "打开通知操作成功<->");

                        // The device is registered with the shared CommandByteUtils and the
                        // default commands are sent only once notifications are open, so replies
                        // can arrive through onCharacteristicChanged below.
                        CommandByteUtils commandByteUtils = CommandByteUtils.getInstance();
                        commandByteUtils.setBleDevice(bleDevice);
                        commandByteUtils.commandSync(mContext, DataConvert.toBytes(ParameterConst.SEND_DEFAULT_COMMANDS));

                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        if (ParameterConst.isSingBleLogMsg) {
                            ParameterConst.addLogMsg("addDevice", ParameterConst.currentSingBleLogName, "打开通知操作失败_MAC:"+bleDevice.getMac()+"<->" + exception.toString(),false);
                        }
                        if (ParameterConst.isMultiBleLogMsg) {
                            ParameterConst.addLogMsg("addDevice", ParameterConst.currentMultiBleLogName, "打开通知操作失败_MAC:"+bleDevice.getMac()+"<->" + exception.toString(),false);
                        }
                        LogUtils.log(LogUtils.Type.D,"Test-connectDevice->", "打开通知操作失败<->" + exception.toString());
                    }

                    // Every incoming notification payload is passed unchanged to CommandByteUtils
                    // together with the application context.
                    @Override
                    public void onCharacteristicChanged(byte[] data) {

                        /*
                         *  接收回复数据做处理
                         */
                        CommandByteUtils.getInstance().setDeviceCommandByte(mContext, data);
                    }
                });
    }

    /**
     * 判断指定的Activity是否在前台
     * @param context   上下文
     * @param className   Activity类名
     * @return          boolean
     */
    public static boolean isActivityForeground(Context context, String className){
        boolean isForeground = false;
        // A null context or an empty name yields false without querying the system.
        if(context == null || TextUtils.isEmpty(className)){
            return false;
        }
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for only the most recent task and compares its top activity's fully qualified class
        // name with className, so callers must pass the full name.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
        if(taskList!=null && taskList.size()>0){
            if(className.equals(taskList.get(0).topActivity.getClassName())){
                isForeground = true;
            }
        }
        return isForeground ;
    }

}
