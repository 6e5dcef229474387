/*
 * Binds each TimedTaskBean to one row. SundryTool.getTimePlanBean parses the task's timePlan, and
 * the result fills the row's time, on/off icon, mode label and repeat label. The mode label
 * depends on modeSwitch, with cases for switch, air_drying_mode and fan_speed and a fallback for
 * everything else. Touching a row posts press and release events on the default EventBus, while
 * taps and long presses go to the adapter's child listeners.
 */
package com.ixreza.treeow_home.common.adapter.device.timed;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.bean.TimePlanBean;
import com.ixreza.treeow_home.common.bean.TimedTaskBean;
import com.ixreza.treeow_home.common.utils.SundryTool;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeviceTimedTaskG2ProNewItemAdapter extends BaseQuickAdapter<TimedTaskBean, BaseViewHolder> {

    /**
     * Each row inflates device_timed_task_new_item_layout, with one row for each TimedTaskBean in
     * data.
     */
    public DeviceTimedTaskG2ProNewItemAdapter(List<TimedTaskBean> data) {
        super(R.layout.device_timed_task_new_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimedTaskBean item) {
        TextView modeTv = helper.getView(R.id.timedTaskNewItemModeTv);
        TextView timeTv = helper.getView(R.id.timedTaskNewItemTimeTv);
        TextView typeTv = helper.getView(R.id.timedTaskNewItemTypeTv);
        ImageView switchIv = helper.getView(R.id.timedTaskNewItemSwitchIv);

        // A null plan skips the block below, so both labels are then set to empty strings.
        TimePlanBean timePlanBean = SundryTool.getTimePlanBean(item.getTimePlan());

        String modeStr = "";
        String weekTimeStr = "";
        if (timePlanBean != null) {
            String modeSwitch = timePlanBean.getModeSwitch();
            String modeValue = timePlanBean.getModeValue();
            String listSwitch = timePlanBean.getListSwitch();
            String weekTime = timePlanBean.getWeekTime();

            timeTv.setText(timePlanBean.getTimeValue());
            // Switching on a null String throws NullPointerException, so null becomes the empty
            // string, which matches no case; only "0" and "1" set an icon.
            switch (listSwitch == null ? "" : listSwitch){
                case "0":
                    switchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
                    break;
                case "1":
                    switchIv.setImageResource(R.mipmap.ic_new_switch_2_se);
                    break;
            }

            switch (modeSwitch == null ? "" : modeSwitch){
                case "switch":
                    switch (modeValue == null ? "" : modeValue) {
                        case "0":
                            modeStr = mContext.getString(R.string.text_controlParameterTab13);
                            break;
                        case "1":
                            modeStr = mContext.getString(R.string.text_controlParameterTab12);
                            break;
                    }
                    break;
                case "air_drying_mode":
                    modeStr = mContext.getString(R.string.text_controlG2Tab4);
                    break;
                case "fan_speed":
                    // Here the stored speed is one lower than the one shown: modeValue "0" is
                    // formatted as "1", and "2" as "3". modeValue must be a decimal integer
                    // string, or Integer.parseInt throws.
                    modeStr = String.format(mContext.getString(R.string.text_controlG2Tab3_3), String.valueOf(Integer.parseInt(modeValue) + 1));
                    break;
                default:
                    // Any other modeSwitch, null included, is read through modeValue alone. Only
                    // "1" and "2" give a label, and TextUtils.equals returns false for null
                    // instead of throwing.
                    if (TextUtils.equals(modeValue, "1")) {
                        modeStr = mContext.getString(R.string.text_controlParameterTab14);
                    } else if (TextUtils.equals(modeValue, "2")) {
                        modeStr = mContext.getString(R.string.text_controlParameterTab16);
                    }
                    break;
            }
            // weekTime is compared as a whole string. Seven zeros and seven ones each have their
            // own label, and any other value, null included, gets the third.
            if (TextUtils.equals(weekTime, "0000000")) {
                weekTimeStr = mContext.getString(R.string.text_controlParameterTab19);
            } else if (TextUtils.equals(weekTime, "1111111")) {
                weekTimeStr = mContext.getString(R.string.text_messageDisturbTab8);
            } else {
                weekTimeStr = mContext.getString(R.string.text_controlParameterTab20);
            }
        }

        modeTv.setText(modeStr);
        typeTv.setText(weekTimeStr);

        // Press posts false, and both release and cancel post true, so a subscriber to
        // timedTaskItemClickEvent sees every gesture end, even when a parent view takes the
        // gesture over. Each bind replaces the previous listener.
        helper.getView(R.id.layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        //按下
                        RxBusBean rxBusBean1 = new RxBusBean();
                        rxBusBean1.setType("timedTaskItemClickEvent");
                        rxBusBean1.setBoolean(false);
                        EventBus.getDefault().post(rxBusBean1);
                        break;
                    case MotionEvent.ACTION_UP:
                        //松开
                        RxBusBean rxBusBean2 = new RxBusBean();
                        rxBusBean2.setType("timedTaskItemClickEvent");
                        rxBusBean2.setBoolean(true);
                        EventBus.getDefault().post(rxBusBean2);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        //取消
                        RxBusBean rxBusBean3 = new RxBusBean();
                        rxBusBean3.setType("timedTaskItemClickEvent");
                        rxBusBean3.setBoolean(true);
                        EventBus.getDefault().post(rxBusBean3);
                        break;
                }
                // Returning false leaves the event unconsumed, so the row's own click and
                // long-click handling still runs.
                return false;
            }
        });
        // Registers the row and the switch icon so that taps reach the OnItemChildClickListener
        // and OnItemChildLongClickListener set on this adapter.
        helper.addOnClickListener(R.id.layout);
        helper.addOnLongClickListener(R.id.layout);
        helper.addOnClickListener(R.id.timedTaskNewItemSwitchIv);
    }
}
