/*
 * Shows a paged list of messages from the server, split into day groups each headed by one row,
 * and lets the user tick single rows or whole days for deletion or answer invitation rows with
 * accept or refuse. All state lives in dataChildren, which the adapter renders, so each change to
 * a row's flags is followed by notifyDataSetChanged. The fragment talks to its host over the
 * EventBus: it takes RxBusBean events typed with its own simple class name to switch delete mode
 * or drop ticked rows, and posts events typed with MessageActivity's name to report an empty list
 * or to close delete mode. Each load also sends the ids of unread rows to the read endpoint, and
 * an accepted or refused invitation reloads from offset 0 and posts a refresh event typed
 * "MainHomeNewFragment".
 */
package com.ixreza.treeow_home.ui.main.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseFragment;
import com.ixreza.treeow_home.common.adapter.message.MessageChildHomeItemAdapter;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.bean.msg.MessageHomeBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.DateUtils;
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.common.utils.PCClicking;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.databinding.FragmentMessageChildBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageChildHomeFragment extends BaseFragment {
private FragmentMessageChildBinding binding;
    private MessageChildHomeItemAdapter messageChildHomeItemAdapter;
    /**
     * The adapter is built over this list and every change is followed by notifyDataSetChanged, so
     * the list is edited in place with clear, addAll and remove; it is public, so code outside the
     * fragment can read it.
     */
    public ArrayList<MessageHomeBean.DataChild> dataChildren = new ArrayList<>();

    /**
     * Delete mode as last set by a bus event; changeShowDelete copies it onto every row, including
     * rows that later loads add.
     */
    private boolean isShowDelete;
    public MessageChildHomeFragment() {
    }

    /**
     * The argument bundle is empty, and nothing here reads it.
     */
    public static MessageChildHomeFragment newInstance() {
        MessageChildHomeFragment fragment = new MessageChildHomeFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getLayoutView() {
        // binding stays null until this runs, and every other method reaches the views through it.
        binding = FragmentMessageChildBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initFragmentView() {
        // initList creates the adapter that onMoonEvent, changeShowDelete and the load callbacks
        // all call, so it must run before any of them can fire.
        initEventBus();
        initList();
        initRefresh();
    }

    /**
     * Gathers the ids of ticked rows as strings, in list order; the array is empty when no row is
     * ticked.
     */
    public JSONArray getItemDeleteIds() {
        JSONArray ids = new JSONArray();
        for (MessageHomeBean.DataChild dateBean : dataChildren) {
            if (dateBean.isDelete()) {
                ids.put(String.valueOf(dateBean.getId()));
            }
        }
        return ids;
    }

    /**
     * Leaves delete mode on every row by clearing the tick, the checkbox and the day select-all
     * mark. isShowDelete is not changed, so the next load's changeShowDelete applies that flag
     * again.
     */
    public void hideShowDelete() {
        for (MessageHomeBean.DataChild dataChild : dataChildren) {
            dataChild.setDelete(false);
            dataChild.setShowDelete(false);
            dataChild.setShowTopAllDelete(false);
        }
        messageChildHomeItemAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread and ignores any event whose type is not this class's simple name.
     * "isShowDelete" switches the checkboxes on or off. "isRefreshMsgList" removes every ticked
     * row from the local list without reloading, then closes delete mode on the host if nothing is
     * left.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        if (TextUtils.equals(rxBusBean.getType(), getClass().getSimpleName())) {
            String childType = rxBusBean.getChildType();
            if (TextUtils.equals(childType, "isShowDelete")) {
                isShowDelete = rxBusBean.isBoolean();
                changeShowDelete();
            } else if (TextUtils.equals(childType, "isRefreshMsgList")) {
                // The ticked ids are read once, before anything is removed, because a removed row
                // would no longer show up in getItemDeleteIds.
                JSONArray itemDeleteIds = getItemDeleteIds();
                for (int i = 0; i < itemDeleteIds.length(); i++) {
                    try {
                        String tempId = itemDeleteIds.getString(i);
                        // Iterator.remove is used because removing through the list while a
                        // for-each walks it throws ConcurrentModificationException. If ids 4 and 9
                        // are ticked, the first pass drops row 4 and the second drops row 9.
                        for (Iterator<MessageHomeBean.DataChild> iterator = dataChildren.iterator(); iterator.hasNext(); ) {
                            MessageHomeBean.DataChild dataChild = iterator.next();
                            if (TextUtils.equals(tempId, String.valueOf(dataChild.getId()))) {
                                iterator.remove();
                            }
                        }
                        messageChildHomeItemAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                    }
                }
                // An empty list tells MessageActivity to switch delete mode off with
                // isOpenDelete=false.
                if (dataChildren.size() <= 0) {
                    RxBusBean rxBusBean2 = new RxBusBean();
                    rxBusBean2.setType(MessageActivity.class.getSimpleName());
                    rxBusBean2.setChildType("isOpenDelete");
                    rxBusBean2.setBoolean(false);
                    EventBus.getDefault().post(rxBusBean2);
                }
            }
        }
    }

    /**
     * Copies the current isShowDelete onto each row and leaves the ticks as they are.
     */
    private void changeShowDelete() {
        for (MessageHomeBean.DataChild dataChild : dataChildren) {
            dataChild.setShowDelete(isShowDelete);
        }
        messageChildHomeItemAdapter.notifyDataSetChanged();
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
            // The offset is the number of rows held, not a page index: with 20 rows held, the next
            // request asks for offset 20.
            pageNum = dataChildren.size();
            getMessageData();
        });
    }

    private void initList() {
        // The list stays hidden until the first successful load makes it visible.
        binding.messageChildRecycler.setVisibility(View.GONE);
        dataChildren.clear();
        messageChildHomeItemAdapter = new MessageChildHomeItemAdapter(dataChildren);
        // The empty view is inflated into the recycler's parent layout.
        messageChildHomeItemAdapter.setEmptyView(R.layout.list_content_empty_message, (ViewGroup) binding.messageChildRecycler.getParent());
        binding.messageChildRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.messageChildRecycler.setAdapter(messageChildHomeItemAdapter);
        // position indexes dataChildren directly. The decline and accept taps are skipped when
        // PCClicking.isFastDoubleClick reports a repeat tap.
        messageChildHomeItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                MessageHomeBean.DataChild dataChild = dataChildren.get(position);
                int inviteId = dataChild.getInviteId();
                if (id == R.id.messageChildHomeItem2NoTv) {
                    if (PCClicking.isFastDoubleClick()) {
                        return;
                    }
                    setNoInvitation(inviteId);
                } else if (id == R.id.messageChildHomeItem2YesTv) {
                    if (PCClicking.isFastDoubleClick()) {
                        return;
                    }
                    setYesInvitation(inviteId);
                } else if (id == R.id.messageChildHomeItemCbLayout) {
                    // Rows are grouped by a yyyy-MM-dd string, so the same day in
                    // different years counts as separate groups.
                    String dateString = DateUtils.getTimeStringToDateString(String.valueOf(dataChild.getCreateTime()), "yyyy-MM-dd");
                    // Flips this row's tick, then checks every row with the same date: each loses
                    // its select-all mark, isFull stays true only if all of them are ticked, and
                    // the index of the group's header row is kept. For example, in a day of 3 rows
                    // with 2 ticked, ticking the third gives isFull true and the header gets the
                    // mark; unticking any row clears it.
                    dataChild.setDelete(!dataChild.isDelete());
                    boolean isFull = true;
                    int showTopPosition = -1;
                    for (int i = 0; i < dataChildren.size(); i++) {
                        MessageHomeBean.DataChild dataChild1 = dataChildren.get(i);
                        String dateString1 = DateUtils.getTimeStringToDateString(String.valueOf(dataChild1.getCreateTime()), "yyyy-MM-dd");
                        if (TextUtils.equals(dateString, dateString1)) {
                            dataChild1.setShowTopAllDelete(false);
                            if (!dataChild1.isDelete()) {
                                isFull = false;
                            }
                            if (dataChild1.isShowTop()) {
                                showTopPosition = i;
                            }
                        }
                    }
                    // The mark is set only when a header row for that date exists in the list.
                    if (isFull && showTopPosition != -1) {
                        dataChildren.get(showTopPosition).setShowTopAllDelete(true);
                    }
                    messageChildHomeItemAdapter.notifyDataSetChanged();
                } else if (id == R.id.messageChildHomeItemAllLayout) {
                    // Tapping a day's select-all flips this row's mark and copies it as the tick
                    // onto every row of the same date, including this row. A mark going from off
                    // to on ticks all rows of that day, and going back unticks them all.
                    dataChild.setShowTopAllDelete(!dataChild.isShowTopAllDelete());
                    String dateString = DateUtils.getTimeStringToDateString(String.valueOf(dataChild.getCreateTime()), "yyyy-MM-dd");
                    for (int i = 0; i < dataChildren.size(); i++) {
                        MessageHomeBean.DataChild dataChild1 = dataChildren.get(i);
                        String dateString1 = DateUtils.getTimeStringToDateString(String.valueOf(dataChild1.getCreateTime()), "yyyy-MM-dd");
                        if (TextUtils.equals(dateString, dateString1)) {
                            dataChild1.setDelete(dataChild.isShowTopAllDelete());
                        }
                    }
                    messageChildHomeItemAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initFragmentData() {
        // The first load starts at offset 0.
        pageNum = 0;
        getMessageData();
    }

    private void getMessageData() {
        // The request body is JSON carrying offset (pageNum) and limit (pageSize).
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
            }

            @Override
            public void onCompleted() {
                // One callback serves both the pull-to-refresh and the load-more request, so both
                // indicators are stopped whichever started.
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
                    MessageHomeBean messageBean = JSONUtils.toObjectClass(result, MessageHomeBean.class);
                    List<MessageHomeBean.DataChild> tempData = messageBean.getData();
                    // On a refresh the old rows are about to be cleared, so each fresh row first
                    // takes over the tick of the old row with the same id. This keeps choices made
                    // in delete mode across a pull-to-refresh.
                    if (pageNum == 0) {
                        if (tempData != null) {
                            for (MessageHomeBean.DataChild dataChild : dataChildren) {
                                for (MessageHomeBean.DataChild dataChild1 : tempData) {
                                    if (dataChild1.getId() == dataChild.getId()) {
                                        dataChild1.setDelete(dataChild.isDelete());
                                    }
                                }
                            }
                        }
                        dataChildren.clear();
                    }
                    if (tempData != null) {
                        // Rows are appended and the whole list is sorted again with DataChild's
                        // own ordering, so a load-more can move rows among those already shown.
                        dataChildren.addAll(tempData);
                        Collections.sort(dataChildren);
                        // Any row that still holds both the header flag and the select-all mark
                        // ticks every row of its date. Rows that a load-more adds to a day already
                        // fully selected therefore arrive ticked.
                        for (int i = 0; i < dataChildren.size(); i++) {
                            MessageHomeBean.DataChild dataChild = dataChildren.get(i);
                            if (dataChild.isShowTop() && dataChild.isShowTopAllDelete()) {
                                String dateString = DateUtils.getTimeStringToDateString(String.valueOf(dataChild.getCreateTime()), "yyyy-MM-dd");
                                for (MessageHomeBean.DataChild dataChild1 : dataChildren) {
                                    String dateString1 = DateUtils.getTimeStringToDateString(String.valueOf(dataChild1.getCreateTime()), "yyyy-MM-dd");
                                    if (TextUtils.equals(dateString, dateString1)) {
                                        dataChild1.setDelete(true);
                                    }
                                }
                            }
                        }
                    }
                    // Unread ids go in as ints, while getItemDeleteIds builds strings.
                    JSONArray msgIds = new JSONArray();
                    for (int i = 0; i < dataChildren.size(); i++) {
                        MessageHomeBean.DataChild dateBean = dataChildren.get(i);
                        int status = dateBean.getIsRead();
                        int msgId = dateBean.getId();
                        if (status == 0) {//0未读1已读
                            msgIds.put(msgId);
                        }
                        long dateT2 = dateBean.getCreateTime();
                        // Day headers are rebuilt on every load: the first row is always a header,
                        // and any row whose date differs from the row before it starts a new
                        // group. For example, dates 03-05, 03-05, 03-04 give headers at positions
                        // 0 and 2. Rows of one day form a single group only if the sort puts them
                        // next to each other.
                        dateBean.setShowTop(false);
                        if (i == 0) {
                            dateBean.setShowTop(true);
                        } else {
                            MessageHomeBean.DataChild dateBean0 = dataChildren.get(i - 1);
                            String dateB0Str = DateUtils.getTimeStringToDateString(String.valueOf(dateT2), "yyyy-MM-dd") ;
                            String dateB2Str = DateUtils.getTimeStringToDateString(String.valueOf(dateBean0.getCreateTime()), "yyyy-MM-dd");
                            if (!TextUtils.equals(dateB0Str, dateB2Str)) {
                                dateBean.setShowTop(true);
                            }
                        }
                    }
                    // Applies the current delete mode to every row, the new ones included.
                    changeShowDelete();
                    // Each header gets the select-all mark when every row of its date is ticked.
                    // The loop only sets the mark and never clears it, but a header that already
                    // had the mark had all its day's rows ticked by the loop above, so it stays
                    // correct. For example, a day of 2 rows with 1 ticked keeps its header mark
                    // off.
                    for (int i = 0; i < dataChildren.size(); i++) {
                        MessageHomeBean.DataChild dateBean = dataChildren.get(i);
                        if (dateBean.isShowTop()) {
                            boolean isFull = true;
                            String dateString = DateUtils.getTimeStringToDateString(String.valueOf(dateBean.getCreateTime()), "yyyy-MM-dd");
                            for (MessageHomeBean.DataChild dateBean1 : dataChildren) {
                                String dateString1 = DateUtils.getTimeStringToDateString(String.valueOf(dateBean1.getCreateTime()), "yyyy-MM-dd");
                                if (TextUtils.equals(dateString, dateString1)) {
                                    if (!dateBean1.isDelete()) {
                                        isFull = false;
                                    }
                                }
                            }
                            if (isFull) {
                                dataChildren.get(i).setShowTopAllDelete(true);
                            }
                        }
                    }
                    // Reports whether the list is empty to MessageActivity, with position 0.
                    sendDeleteShowEvent();
                    messageChildHomeItemAdapter.notifyDataSetChanged();
                    if (binding.messageChildRecycler.getVisibility() == View.GONE) {
                        binding.messageChildRecycler.setVisibility(View.VISIBLE);
                    }
                    // mContext is cast to MessageActivity, so this fragment only works hosted by
                    // that activity; a failed cast is caught below and shows the error toast. The
                    // local read status of the rows is not changed here.
                    if (msgIds.length() > 0) {
                        ((MessageActivity) mContext).setUnread(0);
                        setReadMsg(msgIds);
                    }
                } catch (Exception ignored) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }
        });
    }

    /**
     * Tells the server which message ids have been read. The result is ignored, and completion
     * only stops the refresh and load-more indicators.
     */
    private void setReadMsg(JSONArray msgIds) {
        JSONObject paramJsonObj = new JSONObject();
        try {
            paramJsonObj.put("msgIds", msgIds);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),paramJsonObj.toString());
        RetrofitUtil.post(mContext, "https://api.homeapp.example/api/resource/home/msg/read", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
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
            public void onSuccess(String result) {}
        });
    }

    /**
     * Accepts an invitation while a loading indicator shows, then reloads the list from offset 0
     * and posts a refresh event for the fragment typed "MainHomeNewFragment".
     */
    private void setYesInvitation(int inviteId) {
        JSONObject paramJsonObj = new JSONObject();
        try {
            paramJsonObj.put("inviteId", inviteId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),paramJsonObj.toString());
        RetrofitUtil.post(mContext, "https://api.homeapp.example/api/resource/home/member/accept", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoadingNew("");
            }

            @Override
            public void onCompleted() {}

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
                    pageNum = 0;
                    getMessageData();
                    sendEvent();
                } catch (Exception ignored) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }
        });
    }

    /**
     * Declines an invitation and then does the same reload and refresh event as the accept path.
     */
    private void setNoInvitation(int inviteId) {
        JSONObject paramJsonObj = new JSONObject();
        try {
            paramJsonObj.put("inviteId", inviteId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),paramJsonObj.toString());
        RetrofitUtil.post(mContext, "https://api.homeapp.example/api/resource/home/member/refuse", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoadingNew("");
            }

            @Override
            public void onCompleted() {}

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
                    pageNum = 0;
                    getMessageData();
                    sendEvent();
                } catch (Exception ignored) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible it reports its empty state again, so the host
        // hears from whichever fragment is showing.
        if (!hidden) {
            sendDeleteShowEvent();
        }
    }

    /**
     * The empty flag is read at the moment of the call, so it reflects the list as it is now.
     */
    private void sendDeleteShowEvent() {
        RxBusBean rxBusBean = new RxBusBean();
        rxBusBean.setType(MessageActivity.class.getSimpleName());
        rxBusBean.setChildType("isMsgEmpty");
        rxBusBean.setPosition(0);
        rxBusBean.setBoolean(dataChildren.size() == 0);
        EventBus.getDefault().post(rxBusBean);
    }

    /**
     * The target type is a string literal, so renaming the receiving class does not update it.
     */
    private void sendEvent() {
        RxBusBean rxBusBean = new RxBusBean();
        rxBusBean.setType("MainHomeNewFragment");
        rxBusBean.setChildType("isRefresh");
        EventBus.getDefault().post(rxBusBean);
    }
}
