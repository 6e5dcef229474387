/*
 * Shared singleton that writes raw command bytes to one BLE device and parses the frames the
 * device sends back. commandSync writes to the write/notify characteristic of the stored bleDevice
 * and logs the outcome. setDeviceCommandByte hex-encodes an incoming frame, checks its command
 * field and, for "0600", walks the payload record by record into PID, deviceName and
 * deviceLicense, then posts an autoConnect event. setBleDevice must be called before commandSync
 * does anything. Because the instance is shared, parsed values persist between frames until a
 * later frame overwrites them.
 */
package com.ixreza.treeow_home.common;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.utils.HexUtil;
import com.hjq.permissions.XXPermissions;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.utils.DataConvert;
import com.ixreza.treeow_home.common.utils.LogUtils;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备命令处理工具类
 */
public class CommandByteUtils {

    /**
     * PID, deviceName and deviceLicense hold hex-character substrings of the frame, not decoded
     * text; only getDeviceInfo (and setPID for PID) changes them.
     */
    private String PID = "";
    private String deviceName = "";
    private String deviceLicense = "";
    /**
     * Target of every write and the device carried in the autoConnect event; while null,
     * commandSync returns without writing.
     */
    private BleDevice bleDevice;

    /**
     * Holder idiom: the JVM initialises this class on the first getInstance call, so the singleton
     * is created once and lazily, without explicit locking.
     */
    private static class DeviceCommandByteHolder {
        private final static CommandByteUtils DEVICE_COMMAND_BYTE_UTIL = new CommandByteUtils();
    }

    public static CommandByteUtils getInstance() {
        return DeviceCommandByteHolder.DEVICE_COMMAND_BYTE_UTIL;
    }

    /**
     * 向设备写入命令
     *
     * @param data 数据
     */
    public void commandSync(Context mContext,byte[] data) {
        // Any exception from the UUID parsing or GATT calls is caught and printed, so callers get
        // no failure signal beyond the logs.
        try {
            if (bleDevice == null) {
                return;
            }
            boolean flag = true;
            boolean flag2 = true;
            // From Android 12 (API S), BLUETOOTH_CONNECT is a runtime permission needed for GATT
            // operations; on older versions the flags stay true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flag = XXPermissions.isGranted(mContext, "android.permission.BLUETOOTH_CONNECT");
            }
            if (flag) {
                if (bleDevice == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    flag2 = XXPermissions.isGranted(mContext, "android.permission.BLUETOOTH_CONNECT");
                }
                if (flag2) {
                    BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
                    // If the device does not expose this service, for example because services
                    // have not been discovered yet, the write is silently dropped.
                    BluetoothGattService service = gatt.getService(UUID.fromString(ParameterConst.UUID_SERVICE));
                    if (service == null) {
                        return;
                    }
                    BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(ParameterConst.UUID_WRITE_NOTIFY));
                    if (characteristic == null) {
                        return;
                    }
                    //写数据
                    characteristic.setValue(data);
                    // A true result only means Android accepted the write for sending; false means
                    // it could not be started, for example while another GATT operation is
                    // pending.
                    boolean isSuccess = gatt.writeCharacteristic(characteristic);
                    if (isSuccess) {
                        if(ParameterConst.isSingBleLogMsg) {
                            ParameterConst.addLogMsg("addDevice", ParameterConst.currentSingBleLogName
                                    , "BleManager_成功写入<->" + HexUtil.encodeHexStr(data),false);
                        }
                        if(ParameterConst.isMultiBleLogMsg) {
                            ParameterConst.addLogMsg("addDevice", ParameterConst.currentMultiBleLogName
                                    , "BleManager_成功写入<->" + HexUtil.encodeHexStr(data),false);
                        }
                        LogUtils.log(LogUtils.Type.D, "Test->", "BleManager_成功写入<->" + HexUtil.encodeHexStr(data));
                    } else {
                        // resultData stays null for null data, so the failure log then reads
                        // "null" instead of a hex string.
                        String resultData = null;
                        if (data != null) {
                            resultData = HexUtil.encodeHexStr(data);
                        }
                       if(ParameterConst.isSingBleLogMsg) {
                           ParameterConst.addLogMsg("addDevice", ParameterConst.currentSingBleLogName
                                   , "BleManager_失败写入<->" + resultData,false);
                       }
                        if(ParameterConst.isMultiBleLogMsg) {
                            ParameterConst.addLogMsg("addDevice", ParameterConst.currentMultiBleLogName
                                    , "BleManager_失败写入<->" + resultData,false);
                        }
                        LogUtils.log(LogUtils.Type.D, "BleManager_数据写入", "失败写入<->" + resultData);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only frames whose hex text is at least 16 characters long (8 bytes) can match; shorter
     * frames give an empty command and are ignored after logging.
     */
    public void setDeviceCommandByte(Context mContext, byte[] deviceData) {
        String data = HexUtil.encodeHexStr(deviceData);
        LogUtils.log(LogUtils.Type.D, "Test-connectDevice->", "接收到命令<->" + data);
        if(ParameterConst.isSingBleLogMsg) {
            ParameterConst.addLogMsg("addDevice", ParameterConst.currentSingBleLogName
                    , "接收到命令<->" + data,false);
        }
        if(ParameterConst.isMultiBleLogMsg) {
            ParameterConst.addLogMsg("addDevice", ParameterConst.currentMultiBleLogName
                    , "接收到命令<->" + data,false);
        }
        //判断开头,设备下发三元组信息
        String cmd = getCommandData(data, 12, 16);
        if (TextUtils.equals("0600", cmd)) {
            //获取相应内容
            getDeviceInfo(data, 16, data.length());

            // Posted after any "0600" frame, even one with no recognised record; the name is a
            // fixed string resource rather than the parsed deviceName.
            RxBusBean busBean = new RxBusBean();
            busBean.setType("CommandByteUtils");
            busBean.setChildType("autoConnect");
            busBean.setDeviceName(mContext.getString(R.string.text_t3DeviceName));
            busBean.setBleDevice(bleDevice);
            EventBus.getDefault().post(busBean);
        }
    }

    /**
     * 获取三元组信息
     *
     * @param data  命令数据
     * @param start 起始位置
     * @param end   结束位置
     */
    private void getDeviceInfo(String data, int start, int end) {
        // Parses type-length-value records: type is hex characters 0–2, the length byte is 2–4,
        // and the value spans the next 2*length characters. If the length resolves to 3, the value
        // is characters 4–10 and the next record starts at 10. A declared length longer than the
        // remaining data makes substring throw, and a length that does not parse as a decimal
        // throws NumberFormatException; neither is caught here.
        data = getCommandData(data, start, end);
        String type = "";
        String lengthHex = "";
        // A remainder of 4 characters or fewer leaves type empty, so it falls into the final
        // branch, which ends the recursion.
        if (data.length() > 4) {
            //获取类型
            type = getCommandData(data, 0, 2);
            //获取长度
            lengthHex = getCommandData(data, 2, 4);
        }
        // Each recognised type overwrites only its own field and recurses on the rest, so record
        // order does not matter and a repeated type keeps its last value.
        if (TextUtils.equals("03", type)) {
            int length = Integer.parseInt(DataConvert.hexStringToString(lengthHex));
            //截取内容长度
            PID = data.substring(4, 4 + (2 * length));
            LogUtils.log(LogUtils.Type.D, "Test->", PID + "-" + deviceName + "-" + deviceLicense);
            getDeviceInfo(data, 4 + (2 * length), data.length());
        } else if (TextUtils.equals("04", type)) {
            int length = Integer.parseInt(DataConvert.hexStringToString(lengthHex));
            //截取内容长度
            deviceName = data.substring(4, 4 + (2 * length));
            LogUtils.log(LogUtils.Type.D, "Test->", PID + "-" + deviceName + "-" + deviceLicense);
            getDeviceInfo(data, 4 + (2 * length), data.length());
        } else if (TextUtils.equals("05", type)) {
            int length = Integer.parseInt(DataConvert.hexStringToString(lengthHex));
            //截取内容长度
            deviceLicense = data.substring(4, 4 + (2 * length));
            LogUtils.log(LogUtils.Type.D, "Test->", PID + "-" + deviceName + "-" + deviceLicense);
            getDeviceInfo(data, 4 + (2 * length), data.length());
        } else {
            // Reached on an unknown type or a too-short remainder; logs the three values collected
            // so far.
            LogUtils.log(LogUtils.Type.D, "Test->", data);
            if(ParameterConst.isSingBleLogMsg) {
                ParameterConst.addLogMsg("addDevice", ParameterConst.currentSingBleLogName
                        , "解析的三元组信息:" + PID + "-" + deviceName + "-" + deviceLicense,false);
            }
            if(ParameterConst.isMultiBleLogMsg) {
                ParameterConst.addLogMsg("addDevice", ParameterConst.currentMultiBleLogName
                        , "解析的三元组信息:" + PID + "-" + deviceName + "-" + deviceLicense,false);
            }
        }
    }

    /**
     * 获取命令数据
     * @param data  命令数据
     * @param start 起始位置
     * @param end   结束位置
     * @return 截取的内容,长度不足时为空串
     */
    public String getCommandData(String data, int start, int end) {
        // Returns "" for null or empty data or when end is past the end of the string. The start
        // position is not checked, so getCommandData("0a0b", 0, 2) gives "0a" and
        // getCommandData("0a0b", 2, 6) gives "".
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        if (!(data.length() >= end)) {
            return "";
        }
        return data.substring(start, end);
    }

    public String getPID() {
        return PID;
    }

    public void setDeviceLicense(String deviceLicense) {
    }

    public void setDeviceName(String deviceName) {
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceLicense() {
        return deviceLicense;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    /**
     * Must be set before commandSync can write anything.
     */
    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }
}
