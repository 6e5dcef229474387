/*
 * Binds each timed-task row. The task's time-plan string is parsed by SundryTool.getTimePlanBean
 * into a TimePlanBean, whose fields pick the time text, the switch icon, a mode title and a repeat
 * label. While the row is touched, it posts RxBusBean events of type "timedTaskItemClickEvent" on
 * the default EventBus. BaseQuickAdapter's child-click and long-click callbacks receive taps on
 * the row and on the switch icon.
 */
package com.ixreza.treeow_home.common.adapter.device.timed;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.bean.TimePlanBean;
import com.ixreza.treeow_home.common.bean.TimedTaskBean;
import com.ixreza.treeow_home.common.utils.SundryTool;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeviceTimedTaskT3ProNewItemAdapter extends BaseQuickAdapter<TimedTaskBean, BaseViewHolder> {

    public DeviceTimedTaskT3ProNewItemAdapter(List<TimedTaskBean> datas) {
        super(R.layout.device_timed_task_new_item_layout, datas);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TimedTaskBean entity) {

        TextView titleTv = holder.getView(R.id.timedTaskNewItemModeTv);
        TextView titleTv2 = holder.getView(R.id.timedTaskNewItemTimeTv);
        TextView contentTv = holder.getView(R.id.timedTaskNewItemTypeTv);
        ImageView imageView = holder.getView(R.id.timedTaskNewItemSwitchIv);

        String mTitle = "";
        String mContent = "";

        // A null result leaves mTitle and mContent empty, so the title and type views are set to
        // empty text. The time text and switch icon are only written when parsing returns a bean.
        TimePlanBean timePlanBean = SundryTool.getTimePlanBean(entity.getTimePlan());
        if (timePlanBean != null) {
            String modeSwitch = timePlanBean.getModeSwitch();
            String modeValue = timePlanBean.getModeValue();
            String listSwitch = timePlanBean.getListSwitch();
            String weekTime = timePlanBean.getWeekTime();

            titleTv2.setText(timePlanBean.getTimeValue());

            // listSwitch "1" and "0" each select one of two switch images. TextUtils.equals
            // compares without throwing when listSwitch is null.
            if (TextUtils.equals(listSwitch, "1")) {
                imageView.setImageResource(R.mipmap.ic_new_switch_lv_2_se);
            } else if (TextUtils.equals(listSwitch, "0")) {
                imageView.setImageResource(R.mipmap.ic_new_switch_2_un);
            }
            // modeSwitch decides power on/off and fan speed. Any other modeSwitch value falls
            // through to the chain below, which picks a mode title from modeValue alone.
            if (TextUtils.equals(modeSwitch, "switch")) {//开关机
                if (TextUtils.equals(modeValue, "0")) {//关机
                    mTitle = mContext.getString(R.string.text_controlParameterTab13);
                } else if (TextUtils.equals(modeValue, "1")) {//开机
                    mTitle = mContext.getString(R.string.text_controlParameterTab12);
                }
            } else if (TextUtils.equals(modeSwitch, "fan_speed_enum")) {//风速
                // modeValue goes through Integer.parseInt and back to text, so "03" is shown as
                // "3". A null or non-numeric modeValue makes parseInt throw NumberFormatException.
                mTitle = String.format(mContext.getString(R.string.text_controlG2Tab3_3), String.valueOf(Integer.parseInt(modeValue)));
            } else if (TextUtils.equals(modeValue, "1")) {//睡眠模式
                mTitle = mContext.getString(R.string.text_controlParameterTab14);
            } else if (TextUtils.equals(modeValue, "2")) {//节能模式
                mTitle = mContext.getString(R.string.text_controlParameterTab15);
            } else if (TextUtils.equals(modeValue, "3")) {//药草模式
                mTitle = mContext.getString(R.string.text_controlParameterTab16);
            } else if (TextUtils.equals(modeValue, "4")) {//物料模式
                mTitle = mContext.getString(R.string.text_controlParameterTab16);
            }

            // weekTime is compared as a whole string. All zeros gives the one-time label and all
            // ones the every-day label. Any other pattern, for example "1000001", gives the repeat
            // label, and so does a null weekTime.
            if (TextUtils.equals(weekTime, "0000000")) {
                mContent = mContext.getString(R.string.text_controlParameterTab19);//单次
            } else if (TextUtils.equals(weekTime, "1111111")) {
                mContent = mContext.getString(R.string.text_messageDisturbTab8);//每天
            } else {
                mContent = mContext.getString(R.string.text_controlParameterTab20);//重复
            }
        }

        titleTv.setText(mTitle);
        contentTv.setText(mContent);

        // A new listener is set on every bind, replacing the one left on this recycled view by the
        // item it showed before.
        holder.getView(R.id.layout).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Subscribers get false when a press starts and true when it ends. Handling
                // ACTION_CANCEL as well as ACTION_UP means a press taken over by the parent, such
                // as during a scroll, still sends the closing true.
                final int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    RxBusBean rxBean = new RxBusBean();
                    rxBean.setType("timedTaskItemClickEvent");
                    rxBean.setBoolean(false);
                    EventBus.getDefault().post(rxBean);
                } else if (action == MotionEvent.ACTION_UP) {
                    RxBusBean rxBean = new RxBusBean();
                    rxBean.setType("timedTaskItemClickEvent");
                    rxBean.setBoolean(true);
                    EventBus.getDefault().post(rxBean);

                } else if (action == MotionEvent.ACTION_CANCEL) {
                    RxBusBean rxBean = new RxBusBean();
                    rxBean.setType("timedTaskItemClickEvent");
                    rxBean.setBoolean(true);
                    EventBus.getDefault().post(rxBean);
                }

                // Returning false leaves the event unconsumed, so the click and long-click
                // listeners registered below still fire.
                return false;
            }
        });

        // Row taps, row long presses and switch-icon taps are routed to the adapter's child click
        // and long-click listeners, where the caller tells them apart by view id.
        holder.addOnClickListener(R.id.layout);
        holder.addOnLongClickListener(R.id.layout);
        holder.addOnClickListener(R.id.timedTaskNewItemSwitchIv);

    }
}
