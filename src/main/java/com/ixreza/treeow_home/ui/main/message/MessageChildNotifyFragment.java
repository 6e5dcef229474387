/*
 * Shows a paged list of plain text rows, one per message entry the message list endpoint returns,
 * with pull-to-refresh and manual load-more. It sends the same offset and limit request as the
 * home message list but keeps only strings, so there are no ticks, day groups or invitation
 * actions. Each load runs between the base class's showLoading and hideLoading. When it starts,
 * after each successful load and whenever it becomes visible again, it posts an isMsgEmpty event
 * to MessageActivity that says whether the list is empty.
 */
package com.ixreza.treeow_home.ui.main.message;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseFragment;
import com.ixreza.treeow_home.common.adapter.message.MessageChildItemAdapter;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.bean.msg.MessageHomeBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.databinding.FragmentMessageChildNotifyBinding;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageChildNotifyFragment extends BaseFragment {
private FragmentMessageChildNotifyBinding binding;
    private MessageChildItemAdapter messageChildItemAdapter;
    /**
     * The adapter is built over this list, so it is edited in place; its size also serves as the
     * load-more offset.
     */
    private ArrayList<String> beans = new ArrayList<>();
    public MessageChildNotifyFragment() {
        // Required empty public constructor
    }

    public static MessageChildNotifyFragment newInstance() {
        MessageChildNotifyFragment fragment = new MessageChildNotifyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getLayoutView() {
        binding = FragmentMessageChildNotifyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initFragmentView() {
        initList();
        initRefresh();
    }

    private void initRefresh() {
        // Rows load only when the user pulls, never automatically when the list end scrolls into
        // view.
        binding.refreshLayout.setEnableAutoLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 0;
            getMessageData();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more sends the number of rows already held as the offset, and a refresh starts
            // again at 0.
            pageNum = beans.size();
            getMessageData();
        });
    }

    private void initList() {
        messageChildItemAdapter = new MessageChildItemAdapter(beans);
        // Unlike the home list, the recycler is never hidden, so the empty view shows until rows
        // arrive.
        messageChildItemAdapter.setEmptyView(R.layout.list_content_empty_message, (ViewGroup) binding.messageChildRecycler.getParent());
        binding.messageChildRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.messageChildRecycler.setAdapter(messageChildItemAdapter);
    }

    @Override
    protected void initFragmentData() {
        pageNum = 0;
        getMessageData();
        // The empty state is announced straight away, and again after each load.
        sendDeleteShowEvent();
    }

    private void getMessageData() {
        JSONObject paramJsonObj = new JSONObject();
        try {
            paramJsonObj.put("offset", pageNum);
            paramJsonObj.put("limit", pageSize);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),paramJsonObj.toString());
        RetrofitUtil.post(mContext, "https://api.homeapp.example/api/resource/home/msg/list", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {
                // One callback serves both refresh and load-more, so both indicators are stopped.
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {}

            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg);
            }
            @Override
            public void onSuccess(String result) {
                try {
                    MessageHomeBean homeBean = JSONUtils.toObjectClass(result, MessageHomeBean.class);
                    // A refresh (offset 0) replaces the list; each row shows the message's home name.
                    if (pageNum == 0) {
                        beans.clear();
                    }
                    // When the response has no data, a refresh leaves the list empty and a
                    // load-more leaves it as it was.
                    if (homeBean.getData() != null) {
                        for (MessageHomeBean.DataChild dataChild : homeBean.getData()) {
                            beans.add(dataChild.getGroupName());
                        }
                    }
                    messageChildItemAdapter.notifyDataSetChanged();
                    // Reports the empty state after the new rows are in place.
                    sendDeleteShowEvent();
                } catch (Exception ignored) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reports its empty state again each time the fragment becomes visible.
        if (!hidden) {
            sendDeleteShowEvent();
        }
    }

    private void sendDeleteShowEvent() {
        RxBusBean rxBusBean = new RxBusBean();
        rxBusBean.setType(MessageActivity.class.getSimpleName());
        rxBusBean.setChildType("isMsgEmpty");
        // Position 1 marks this event as coming from this tab.
        rxBusBean.setPosition(1);
        // The flag is read at call time, so the call made at start reports the list as it was
        // before the request returned.
        rxBusBean.setBoolean(beans.isEmpty());
        EventBus.getDefault().post(rxBusBean);
    }
}
