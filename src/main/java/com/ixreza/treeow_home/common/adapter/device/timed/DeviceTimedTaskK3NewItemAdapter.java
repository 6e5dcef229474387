/*
 * Binds each TimedTaskBean to one row. SundryTool.getTimePlanBean parses the task's plan, which
 * supplies the time text, the on/off icon, a mode label and a repeat label. modeSwitch has only
 * two paths here: "switch" reads modeValue as off or on, and every other value reads it as one of
 * two modes. Touch gestures are posted on the default EventBus, and taps and long presses go to
 * the adapter's child listeners.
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

public class DeviceTimedTaskK3NewItemAdapter extends BaseQuickAdapter<TimedTaskBean, BaseViewHolder> {

    /**
     * Rows inflate device_timed_task_new_item_layout, and data supplies one TimedTaskBean for each
     * row.
     */
    public DeviceTimedTaskK3NewItemAdapter(List<TimedTaskBean> data) {
        super(R.layout.device_timed_task_new_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimedTaskBean item) {
        TextView modeTv = helper.getView(R.id.timedTaskNewItemModeTv);
        TextView timeTv = helper.getView(R.id.timedTaskNewItemTimeTv);
        TextView typeTv = helper.getView(R.id.timedTaskNewItemTypeTv);
        ImageView switchIv = helper.getView(R.id.timedTaskNewItemSwitchIv);

        // A null plan skips the block below, which leaves both labels as empty strings.
        TimePlanBean timePlanBean = SundryTool.getTimePlanBean(item.getTimePlan());

        String modeStr = "";
        String weekTimeStr = "";
        if (timePlanBean != null) {
            String modeSwitch = timePlanBean.getModeSwitch();
            String modeValue = timePlanBean.getModeValue();
            String listSwitch = timePlanBean.getListSwitch();
            String weekTime = timePlanBean.getWeekTime();

            timeTv.setText(timePlanBean.getTimeValue());
            // Null becomes the empty string because a String switch on null throws
            // NullPointerException. Values other than "0" and "1" set no icon.
            switch (listSwitch == null ? "" : listSwitch){
                case "0":
                    switchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
                    break;
                case "1":
                    switchIv.setImageResource(R.mipmap.ic_new_switch_lv_2_se);
                    break;
            }

            // Only "switch" has its own case. Every other modeSwitch, null included, falls to
            // default.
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
                default:
                    // modeValue "1" and "2" map to two labels, and anything else leaves modeStr
                    // empty. TextUtils.equals handles null without throwing.
                    if (TextUtils.equals(modeValue, "1")) {
                        modeStr = mContext.getString(R.string.text_controlParameterTab14);
                    } else if (TextUtils.equals(modeValue, "2")) {
                        modeStr = mContext.getString(R.string.text_controlParameterTab16);
                    }
                    break;
            }
            // The full weekTime string is matched. Seven zeros and seven ones get their own
            // labels, and any other string or null gets the third.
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

        // ACTION_DOWN posts false, and ACTION_UP and ACTION_CANCEL both post true, so a listener
        // for timedTaskItemClickEvent sees the gesture end even when it is cancelled.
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
                // Returning false lets the row go on to handle the click and long click itself.
                return false;
            }
        });
        // Taps and long presses on the row, and taps on the switch icon, reach the child listeners
        // set on this adapter.
        helper.addOnClickListener(R.id.layout);
        helper.addOnLongClickListener(R.id.layout);
        helper.addOnClickListener(R.id.timedTaskNewItemSwitchIv);
    }
}
