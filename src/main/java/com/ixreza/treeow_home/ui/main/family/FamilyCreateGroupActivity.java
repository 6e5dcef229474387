/*
 * Lets the user build a list of named groups for a new family, then sends the family name and
 * those groups to the server. The family name arrives as an intent extra and is read in initData.
 * groupBeans is the list the adapter renders, and it keeps an empty placeholder as its last entry
 * that serves as the add row. Row taps open an edit popup that either inserts before the
 * placeholder or renames a row in place. The next button checks that at least one real group
 * exists and asks for confirmation, then createFamily posts the request; on success it broadcasts
 * refresh events over EventBus and finishes both this screen and the family-creation screen.
 */
package com.ixreza.treeow_home.ui.main.family;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.adapter.family.FamilyCreateGroupItemAdapter;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.ActivityCollector;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.databinding.ActivityFamilyCreateGroupBinding;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FamilyCreateGroupActivity extends BaseActivity implements View.OnClickListener {

    private ActivityFamilyCreateGroupBinding binding;
    /**
     * Shared by the adapter and the popup handlers. The adapter holds this same list object, so it
     * is only changed in place and each change is followed by notifyDataSetChanged. Blank entries
     * are placeholders and are never sent to the server.
     */
    private ArrayList<String> groupBeans = new ArrayList<>();
    private FamilyCreateGroupItemAdapter familyCreateGroupItemAdapter;
    /**
     * Read from the "familyName" extra in initData and sent unchanged as the family name; it stays
     * null if there is no intent.
     */
    private String familyName;

    /**
     * Puts the family name under "familyName", the same key initData reads back.
     */
    public static void enterThis(Context context, String familyName) {
        Intent intent = new Intent(context, FamilyCreateGroupActivity.class);
        intent.putExtra("familyName", familyName);
        context.startActivity(intent);
    }

    /**
     * The binding is inflated first because initList and initClick reach views through it;
     * initList also creates the adapter that the popups later notify.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityFamilyCreateGroupBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_familyTab4);
        setBackViewOnClick();
        initList();
        initClick();
    }

    private void initClick() {
        binding.familyCreateGroupNextTv.setOnClickListener(this);
    }

    private void initList() {
        // Starts with a single empty entry so the list shows one blank row; new groups are always
        // inserted before it, so it stays last.
        groupBeans.clear();
        groupBeans.add("");
        familyCreateGroupItemAdapter = new FamilyCreateGroupItemAdapter(groupBeans);
        familyCreateGroupItemAdapter.setEmptyView(R.layout.list_content_empty_device, (ViewGroup) binding.familyCreateRecycler.getParent());

        binding.familyCreateRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.familyCreateRecycler.setAdapter(familyCreateGroupItemAdapter);
        familyCreateGroupItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                String name = groupBeans.get(position);
                // && binds tighter than ||, so this means a tap on the row layout, or a tap on the
                // add/edit area of a blank row. Only blank rows open the add popup; tapping the
                // row layout of a named group does nothing.
                if (id == R.id.layout || id == R.id.familyCreateGroupItemEditAddLayout && StringUtil.isBlank(name)) {
                    if (StringUtil.isBlank(name)) {
                        showPop("1", "", position);
                    }
                } else if (id == R.id.familyCreateGroupItemEditAddLayout && !StringUtil.isBlank(name)) {
                    showPop("2", name, position);
                }
            }
        });
    }

    /**
     * isAdd "1" means add and any other value means rename; position is only used when renaming.
     */
    private void showPop(String isAdd, String groupName, int position) {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_edit_hint_new_layout, null);
        final PopUtils popUtils = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);
        TextView popEditHintTitleTv = popView.findViewById(R.id.popEditHintTitleTv);
        ImageView popEditHintCloseIv = popView.findViewById(R.id.popEditHintCloseIv);
        ImageView popEditHintEditClearIv = popView.findViewById(R.id.popEditHintEditClearIv);
        EditText popEditHintEdit = popView.findViewById(R.id.popEditHintEdit);
        TextView popEditHintNoTv = popView.findViewById(R.id.popEditHintNoTv);
        TextView popEditHintYesTv = popView.findViewById(R.id.popEditHintYesTv);
        popEditHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_78));

        popEditHintTitleTv.setText(R.string.text_familyTab5);
        popEditHintEdit.setHint(R.string.text_familyTab6);
        // Rename mode swaps the title and prefills the field with the current name; add mode keeps
        // the default title and shows only the hint.
        if (!TextUtils.equals(isAdd, "1")) {
            popEditHintTitleTv.setText(R.string.text_familyTab5_2);
            popEditHintEdit.setText(groupName);
        }

        popEditHintCloseIv.setOnClickListener(v -> popUtils.dismissPopupWindow());

        popEditHintEditClearIv.setOnClickListener(v -> popEditHintEdit.setText(""));

        popEditHintNoTv.setOnClickListener(v -> popUtils.dismissPopupWindow());

        popEditHintYesTv.setOnClickListener(v -> {
            String name = popEditHintEdit.getText().toString();
            // Blank input keeps the popup open and shows a toast, so no blank name enters
            // groupBeans through this path.
            if (!StringUtil.isBlank(name)) {
                if (TextUtils.equals(isAdd, "1")) {
                    // Inserts before the trailing placeholder. For example, with ["Kitchen", ""]
                    // (size 2), a new "Bedroom" goes to index 1, giving ["Kitchen", "Bedroom",
                    // ""].
                    groupBeans.add(groupBeans.size() - 1, name);
                } else {
                    // Rename overwrites the tapped row at the position captured when this popup
                    // opened.
                    groupBeans.set(position, name);
                }
                familyCreateGroupItemAdapter.notifyDataSetChanged();
                popUtils.dismissPopupWindow();
            } else {
                ToastUtil.getInstance().toastContent(R.string.text_familyTab5);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without an intent, familyName is left null and is sent that way.
        if (intent != null) {
            familyName = intent.getStringExtra("familyName");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.familyCreateGroupNextTv) {
            boolean isBlank = true;
            // The placeholder is always blank, so this check passes only after at least one group
            // has been added. For example, [""] shows the toast, while ["Kitchen", ""] opens the
            // confirmation.
            for (String s : groupBeans) {
                if (!StringUtil.isBlank(s)) {
                    isBlank = false;
                    break;
                }
            }
            if (isBlank) {
                ToastUtil.getInstance().toastContent(R.string.text_newTv30);
            } else {
                showHintPop(familyName);
            }
        }
    }

    /**
     * The yes button sends the request and dismisses the popup at once, without waiting for the
     * server response.
     */
    private void showHintPop(String name) {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        final PopUtils popUtils = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);
        TextView popHintYesTv = popView.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = popView.findViewById(R.id.popHintNoTv);
        TextView popHintTitleTv = popView.findViewById(R.id.popHintTitleTv);
        TextView popHintContentTv = popView.findViewById(R.id.popHintContentTv);
        ImageView popHintCloseIv = popView.findViewById(R.id.popHintCloseIv);

        popHintContentTv.setText(R.string.text_saveOrNot);

        popHintCloseIv.setOnClickListener(v -> popUtils.dismissPopupWindow());

        popHintNoTv.setOnClickListener(v -> popUtils.dismissPopupWindow());

        popHintYesTv.setOnClickListener(v -> {
            createFamily(name);
            popUtils.dismissPopupWindow();
        });
    }

    private void createFamily(String familyName) {
        JSONObject jsonObject = new JSONObject();

        try {
            // Collects non-blank entries in list order, dropping the placeholder, and stops with a
            // toast if none remain. For ["Kitchen", "Bedroom", ""] and family name "Home", the
            // body is {"name":"Home","groupNames":["Kitchen","Bedroom"]}.
            JSONArray groupNames = new JSONArray();
            for (String s : groupBeans) {
                if (!StringUtil.isBlank(s)) {
                    groupNames.put(s);
                }
            }
            if (groupNames.length() == 0) {
                ToastUtil.getInstance().toastContent(R.string.text_pleaseAddGroup);
                return;
            } else {
                jsonObject.put("name", familyName);
                jsonObject.put("groupNames", groupNames);
            }
        } catch (JSONException jsonException) {
            // A JSON failure ends here, before any request is made.
            ToastUtil.getInstance().toastContent(R.string.text_error);
            return;
        }

        String url = "https://home-api.example/api/resource/home/add";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The callback drives the loading indicator: onStart shows it and onHideLoading hides it.
        // Server-side errors appear as a toast with the server's message.
        RetrofitUtil.post(mContext, url, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int state, String msg) {
                super.onServerErrorMsg(state, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    // Asks the family list and the home fragment to reload, via EventBus events
                    // addressed by type strings.
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.setType("FamilyActivity");
                    rxBusBean.setChildType("isRefresh");
                    EventBus.getDefault().post(rxBusBean);

                    RxBusBean rxBusBean2 = new RxBusBean();
                    rxBusBean2.setType("MainHomeNewFragment");
                    rxBusBean2.setChildType("isRefresh");
                    EventBus.getDefault().post(rxBusBean2);

                    // Both creation screens are matched by class simple name, so renaming either
                    // class would stop it from being finished here.
                    for (Activity activity : ActivityCollector.activities) {
                        if (TextUtils.equals(activity.getClass().getSimpleName(), "FamilyCreateActivity") ||
                                TextUtils.equals(activity.getClass().getSimpleName(), "FamilyCreateGroupActivity")) {
                            activity.finish();
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the success path shows a toast tagged
                    // parseCreateFamilyError.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseCreateFamilyError"));
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String msg) {

            }
        });
    }

}
