/*
 * Hosts two message tabs, each backed by a lazily created fragment in fragmentFrame, plus a delete
 * button that drives a delete mode. The activity and fragments talk through EventBus RxBusBean
 * events. It sends "isShowDelete" and "isRefreshMsgList" to the fragment of the selected tab,
 * choosing the type string by selectPosition. It receives "isOpenDelete" and "isMsgEmpty"
 * addressed to its own simple name. When the home-tab fragment reports no selected ids, a press
 * toggles delete mode; when ids are selected, a press opens a confirm dialog that posts a removal
 * and then leaves delete mode and asks for a list refresh.
 */
package com.ixreza.treeow_home.ui.main.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.bean.HomeTabBean;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.databinding.ActivityMessageBinding;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageActivity extends BaseActivity implements View.OnClickListener {
    private ActivityMessageBinding binding;
    //fragment
    private MessageChildHomeFragment messageChildHomeFragment;
    /**
     * Both fragment fields start null and are filled either by tag lookup or by creation in
     * showFragment.
     */
    private MessageChildNotifyFragment messageChildNotifyFragment;

    /**
     * Delete-mode flag shared by the delete button, the "isOpenDelete" event and the removal
     * success handler; isDeleteShowLayout mirrors it into the icon and the fragment.
     */
    boolean isHomeMessageDeleteShow = false;//是否删除
    /**
     * Index of the visible tab: 0 is the home-message tab and 1 the notification tab. It picks
     * which fragment receives events and which "isMsgEmpty" reports are honoured.
     */
    private int selectPosition = 0;

    public static void enterThis(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        binding = ActivityMessageBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        initEventBus();
        setTitleNew(R.string.text_messageTab1);
        setBackViewOnClick();
        initTopTabLayout();

        // Only tab 0 reacts to the button. With ids selected it asks for confirmation; with none
        // it toggles delete mode, but only when the fragment holds at least one message.
        binding.messageDeleteIv.setOnClickListener(view -> {
            if (selectPosition == 0) {
                if (messageChildHomeFragment != null) {
                    JSONArray deleteIds = messageChildHomeFragment.getItemDeleteIds();
                    if (deleteIds.length() > 0) {
                        showPop(deleteIds);
                    } else {
                        if (messageChildHomeFragment.dataChildren.size() > 0) {
                            isHomeMessageDeleteShow = !isHomeMessageDeleteShow;
                            isDeleteShowLayout();
                        }
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) { //订阅方法
        if (TextUtils.equals(rxBusBean.getType(), getClass().getSimpleName())) {
            String childType = rxBusBean.getChildType();
            if (TextUtils.equals(childType, "isOpenDelete")) {
                // The fragment sets the mode directly, and the icon and fragment state are then
                // resynchronised from the new value.
                isHomeMessageDeleteShow = rxBusBean.isBoolean();
                isDeleteShowLayout();
            } else if (TextUtils.equals(childType, "isMsgEmpty")) {
                // An empty-list report changes the button's visibility only if it comes for the
                // tab now shown, so a hidden tab cannot hide or show the button for the visible
                // one.
                if (rxBusBean.getPosition() == selectPosition) {
                    binding.messageDeleteIv.setVisibility(rxBusBean.isBoolean() ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    /**
     * 类型一致，IsHomeMessageDeleteShow控制 显示或不显示
     */
    private void isDeleteShowLayout() {
        // Updates the icon for the current mode, then pushes the same flag to the selected tab's
        // fragment. For a selectPosition other than 0 or 1, no type is set on the event.
        binding.messageDeleteIv.setImageResource(isHomeMessageDeleteShow ? R.mipmap.ic_delete : R.mipmap.ic_delete_un_2);

        RxBusBean rxBusBean = new RxBusBean();
        if (selectPosition == 0) {
            rxBusBean.setType("MessageChildHomeFragment");
        } else if (selectPosition == 1) {
            rxBusBean.setType("MessageChildNotifyFragment");
        }
        rxBusBean.setChildType("isShowDelete");
        rxBusBean.setBoolean(isHomeMessageDeleteShow);
        EventBus.getDefault().post(rxBusBean);
    }

    /**
     * 在顶部标签上显示未读红点
     *
     * @param position 标签位置
     */
    public void setUnread(final int position) {
        binding.messageTopTabLayout.showDot(position);
    }

    private void initTopTabLayout() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // Tab order defines the indices 0 and 1 used by showFragment and selectPosition.
        mTabEntities.add(new HomeTabBean(getString(R.string.text_messageTab3), 0, 0));
        mTabEntities.add(new HomeTabBean(getString(R.string.text_messageTab4), 0, 0));
        binding.messageTopTabLayout.setTabData(mTabEntities);
        binding.messageTopTabLayout.setIndicatorColors(new int[]{ContextCompat.getColor(mContext, R.color.color19D686),
                ContextCompat.getColor(mContext, R.color.color19D686),
                ContextCompat.getColor(mContext, R.color.color19D686)});
        binding.messageTopTabLayout.setCurrentTab(0);

        binding.messageTopTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 restores the active icon only when delete mode is on, and tab 1 always
                // shows the inactive icon. The mode flag itself is not reset when switching tabs.
                if (position == 0) {
                    if (isHomeMessageDeleteShow) {
                        binding.messageDeleteIv.setImageResource(R.mipmap.ic_delete);
                    }
                } else {
                    binding.messageDeleteIv.setImageResource(R.mipmap.ic_delete_un_2);
                }
                showFragment(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void initData() {
        showFragment(0);
    }

    /**
     * Records the selected tab, recovers fragments the FragmentManager already holds by tag when
     * the fields are null, hides both, then adds the chosen one on first use or shows it
     * otherwise. The tags used for lookup and for add must stay identical, or duplicates would be
     * added.
     */
    private void showFragment(final int position) {
        selectPosition = position;
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        if (messageChildHomeFragment == null) {
            messageChildHomeFragment = (MessageChildHomeFragment) getSupportFragmentManager().findFragmentByTag("messageChildHome");
        }
        if (messageChildNotifyFragment == null) {
            messageChildNotifyFragment = (MessageChildNotifyFragment) getSupportFragmentManager().findFragmentByTag("messageChildNotify");
        }
        hideFragment(beginTransaction);
        switch (position) {
            case 0:
                if (messageChildHomeFragment == null) {
                    messageChildHomeFragment = MessageChildHomeFragment.newInstance();
                    beginTransaction.add(R.id.fragmentFrame, messageChildHomeFragment, "messageChildHome");
                } else {
                    beginTransaction.show(messageChildHomeFragment);
                }
                break;
            case 1:
                if (messageChildNotifyFragment == null) {
                    messageChildNotifyFragment = MessageChildNotifyFragment.newInstance();
                    beginTransaction.add(R.id.fragmentFrame, messageChildNotifyFragment, "messageChildNotify");
                } else {
                    beginTransaction.show(messageChildNotifyFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch commit even after the state has been saved,
        // accepting that it may not be restored.
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏Fragment
     *
     * @param transaction
     */
    private void hideFragment(final FragmentTransaction transaction) {
        if (messageChildHomeFragment != null) {
            transaction.hide(messageChildHomeFragment);
        }
        if (messageChildNotifyFragment != null) {
            transaction.hide(messageChildNotifyFragment);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @SuppressLint("NewApi")
    private void showPop(JSONArray ids) {
        @SuppressLint("InflateParams") View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        @SuppressLint({"NewApi", "LocalSuppress"}) PopUtils popUtils = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);
        TextView popHintContentTv = popView.findViewById(R.id.popHintContentTv);
        TextView popHintYesTv = popView.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = popView.findViewById(R.id.popHintNoTv);
        ImageView popHintCloseIv = popView.findViewById(R.id.popHintCloseIv);
        popHintContentTv.setText(R.string.text_deleteOrNot);
        popHintCloseIv.setOnClickListener(view -> popUtils.dismissPopupWindow());
        popHintNoTv.setOnClickListener(view -> popUtils.dismissPopupWindow());
        popHintYesTv.setOnClickListener(view -> {
            msgRemove(ids);
            popUtils.dismissPopupWindow();
        });
    }//消息删除

    /**
     * Posts the selected ids as a JSON array under "msgIds".
     */
    private void msgRemove(JSONArray msgIds) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msgIds", msgIds);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, "https://app-api.example/api/resource/home/msg/remove", body, mCompositeDisposable, new RetrofitCallback() {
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
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String resultContent) {
                try {
                    // Toggles the flag, which turns delete mode off when it was on, and pushes
                    // that state to the fragment before asking it to reload.
                    isHomeMessageDeleteShow = !isHomeMessageDeleteShow;
                    isDeleteShowLayout();//取消删除

                    //刷新消息列表
                    RxBusBean rxBusBean = new RxBusBean();
                    if (selectPosition == 0) {
                        rxBusBean.setType("MessageChildHomeFragment");
                    } else if (selectPosition == 1) {
                        rxBusBean.setType("MessageChildNotifyFragment");
                    }
                    rxBusBean.setChildType("isRefreshMsgList");
                    EventBus.getDefault().post(rxBusBean);
                } catch (Exception e) {
                    // A failure while updating the UI after removal shows the generic error toast
                    // with an empty detail.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {}
            @Override
            public void onCompleted() {}
        });
    }
}
