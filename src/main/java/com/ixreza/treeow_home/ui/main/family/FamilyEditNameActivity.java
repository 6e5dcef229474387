/*
 * Lets the user rename an existing family. The family id and current name arrive as intent extras
 * and the edit field is prefilled with the name. The save button posts the new name to the server.
 * On success it posts EventBus events so the family edit screen can update the name and the family
 * list and home fragment can refresh, then it closes.
 */
package com.ixreza.treeow_home.ui.main.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.databinding.ActivityFamilyEditNameBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FamilyEditNameActivity extends BaseActivity {

    private ActivityFamilyEditNameBinding binding;

    /**
     * The family id as a string: enterThis converts the int id with String.valueOf, and saveName
     * sends it as homeId.
     */
    private String id;
    private String name;

    public static void enterThis(Context context, int familyId, String familyName) {
        Intent intent = new Intent(context, FamilyEditNameActivity.class);
        intent.putExtra("id", String.valueOf(familyId));
        intent.putExtra("name", familyName);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityFamilyEditNameBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_familyTab7);
        setBackViewOnClick();
        binding.personalNickNameCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empties the field; nothing is saved.
                binding.familyEditNameEdit.setText("");
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Writes into the edit field, so it depends on initView having already inflated the
        // binding.
        if (intent != null) {
            id = intent.getStringExtra("id");
            name = intent.getStringExtra("name");
            binding.familyEditNameEdit.setText(name);
        }
        // The save listener is set after id is read. A blank name is rejected with a toast instead
        // of being sent.
        binding.familyEditNameTv.setOnClickListener(v -> {
            String nickname = binding.familyEditNameEdit.getText().toString();
            if (!StringUtil.isBlank(nickname)) {
                saveName(id, nickname);
            } else {
                ToastUtil.getInstance().toastContent(R.string.text_familyTab2);
            }
        });
    }

    private void saveName(String id, String name1) {

        // For example, id "7" and name "Home" give {"homeId":"7","name":"Home"}. A JSON failure is
        // rethrown as an unchecked exception.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("homeId", id);
            jsonObject.put("name", name1);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        String url = "https://home-api.example/api/resource/home/modify";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, url, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                // Shows the loading indicator, which onHideLoading removes; server errors are
                // shown as a toast with the server message.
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
                    ToastUtil.getInstance().toastContent(R.string.text_complete);
                    // The FamilyEditActivity event carries both the new name and the id, so a
                    // receiver can update the matching family without reloading. The other two
                    // events only ask for a refresh.
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.setType("FamilyEditActivity");
                    rxBusBean.setChildType("UpdateFamilyName");
                    rxBusBean.setContent(name1);
                    rxBusBean.setId(id);
                    EventBus.getDefault().post(rxBusBean);

                    RxBusBean rxBusBean1 = new RxBusBean();
                    rxBusBean1.setType("FamilyActivity");
                    rxBusBean1.setChildType("isRefresh");
                    EventBus.getDefault().post(rxBusBean1);

                    RxBusBean rxBusBean2 = new RxBusBean();
                    rxBusBean2.setType("MainHomeNewFragment");
                    rxBusBean2.setChildType("isRefresh");
                    EventBus.getDefault().post(rxBusBean2);
                    // Finishes only after all three events have been posted.
                    finish();
                } catch (Exception e) {
                    // Any exception in the success path shows a toast tagged parseSaveNameError
                    // and leaves the screen open.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseSaveNameError"));
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String msg) {

            }
        });

    }
}
