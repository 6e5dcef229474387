/*
 * Renders each TimedTaskBean as a row of the timed task list. The parsed time plan supplies the
 * time text, the on/off icon, a mode label chosen from modeSwitch and modeValue, and a repeat
 * label chosen from weekTime. Pressing the row posts timedTaskItemClickEvent beans on the default
 * EventBus at press start and at release or cancel. Clicks go through the adapter's child
 * listeners.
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

public class DeviceTimedTaskG2NewItemAdapter extends BaseQuickAdapter<TimedTaskBean, BaseViewHolder> {

    public DeviceTimedTaskG2NewItemAdapter(List<TimedTaskBean> data) {
        super(R.layout.device_timed_task_new_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimedTaskBean item) {
        TextView modeTv = helper.getView(R.id.timedTaskNewItemModeTv);
        TextView timeTv = helper.getView(R.id.timedTaskNewItemTimeTv);
        TextView typeTv = helper.getView(R.id.timedTaskNewItemTypeTv);
        ImageView switchIv = helper.getView(R.id.timedTaskNewItemSwitchIv);
        // If the time plan parses to null, only the mode and repeat texts are written, both as
        // empty strings.
        TimePlanBean timePlanBean = SundryTool.getTimePlanBean(item.getTimePlan());
        String modeText = "";
        String typeText = "";
        if (timePlanBean != null) {
            String modeSwitch = timePlanBean.getModeSwitch();
            String modeValue = timePlanBean.getModeValue();
            String listSwitch = timePlanBean.getListSwitch();
            String weekTime = timePlanBean.getWeekTime();
            String timeValue = timePlanBean.getTimeValue();

            timeTv.setText(timeValue);
            // Values other than "1" and "0" do not change the switch icon.
            if (TextUtils.equals(listSwitch, "1")) {
                switchIv.setImageResource(R.mipmap.ic_new_switch_2_se);
            } else if (TextUtils.equals(listSwitch, "0")) {
                switchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            }

            // modeSwitch is tested first: "switch" uses modeValue 0 or 1, "air_drying_mode" uses a
            // fixed label, and "fan_speed" formats modeValue plus one. Only when modeSwitch
            // matches none of these does modeValue 1 or 2 choose a label; otherwise modeText stays
            // empty.
            if (TextUtils.equals(modeSwitch, "switch")){
                if (TextUtils.equals(modeValue, "0")){
                    modeText = mContext.getString(R.string.text_controlParameterTab13);
                }else if (TextUtils.equals(modeValue, "1")){
                    modeText = mContext.getString(R.string.text_controlParameterTab12);
                }
            }else if (TextUtils.equals(modeSwitch, "air_drying_mode")) {// 烘干模式
                modeText = mContext.getString(R.string.text_controlG2Tab4);
            }else if (TextUtils.equals(modeSwitch, "fan_speed")) {// 风量
                // The formatted number is modeValue plus one, so a stored "1" appears as "2".
                modeText = String.format(mContext.getString(R.string.text_controlG2Tab3_3),String.valueOf(Integer.parseInt(modeValue) + 1));
            }else if (TextUtils.equals(modeValue, "1")) {//智能模式
                modeText = mContext.getString(R.string.text_controlParameterTab14);

            }else if (TextUtils.equals(modeValue, "2")) {//手动模式
                modeText = mContext.getString(R.string.text_controlParameterTab16);
            }

            // Only the exact strings "0000000" and "1111111" get fixed labels; any other weekTime,
            // even null or empty, is labelled custom.
            if (TextUtils.equals(weekTime,"0000000")){//仅此一次
                typeText = mContext.getString(R.string.text_controlParameterTab19);
            }else if (TextUtils.equals(weekTime,"1111111")){//每天
                typeText = mContext.getString(R.string.text_messageDisturbTab8);
            }else {//自定义
                typeText = mContext.getString(R.string.text_controlParameterTab20);
            }
        }
        modeTv.setText(modeText);
        typeTv.setText(typeText);
        // Each bind installs a new listener. ACTION_DOWN posts false, and ACTION_UP and
        // ACTION_CANCEL post true, so subscribers see when a press starts and ends. Returning
        // false lets the row's click and long-click still fire.
        helper.getView(R.id.layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN){
                    RxBusBean bean = new RxBusBean();
                    bean.setType("timedTaskItemClickEvent");
                    bean.setBoolean(false);
                    EventBus.getDefault().post(bean);
                }else if (action == MotionEvent.ACTION_UP){
                    RxBusBean bean = new RxBusBean();
                    bean.setType("timedTaskItemClickEvent");
                    bean.setBoolean(true);
                    EventBus.getDefault().post(bean);
                }else if (action == MotionEvent.ACTION_CANCEL){
                    RxBusBean bean = new RxBusBean();
                    bean.setType("timedTaskItemClickEvent");
                    bean.setBoolean(true);
                    EventBus.getDefault().post(bean);
                }
                return false;
            }
        });
        // The row and the switch icon both report through the adapter's child listeners, and the
        // handler tells them apart by view id.
        helper.addOnClickListener(R.id.layout);
        helper.addOnLongClickListener(R.id.layout);
        helper.addOnClickListener(R.id.timedTaskNewItemSwitchIv);
    }
}
