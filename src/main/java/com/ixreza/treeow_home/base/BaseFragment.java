/*
 * Base class for fragments. The view comes from getLayoutView. onViewCreated takes the host
 * activity as mContext, creates a fresh CompositeDisposable, then calls initFragmentView and then
 * initFragmentData. onDestroyView releases pending handler work, the shared loading view, Rx
 * subscriptions and the EventBus registration, so these resources follow the view's lifecycle
 * rather than the fragment's. Loading and location helpers mirror the activity base class, but no
 * loading owner is tracked.
 */
package com.ixreza.treeow_home.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.loading.LoadingUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
    public Context mContext;
    public CompositeDisposable mCompositeDisposable;
    public int pageNum = 1, pageSize = 10;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater and container are ignored; the subclass builds and returns the whole view.
        return getLayoutView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mContext stays null until the view is created, so helpers that use it must run after
        // this point.
        mContext = getActivity();
        // A new container each time the view is created, since onDestroyView clears and nulls the
        // previous one.
        mCompositeDisposable = new CompositeDisposable();
        initFragmentView();
        initFragmentData();
    }

    protected abstract View getLayoutView();

    protected abstract void initFragmentView();

    protected abstract void initFragmentData();

    public void showLoading(String msg){
    }

    public void showLoading(String msg,boolean isCancel){
    }

    public void showLoadingNew(String msg){
        if(StringUtil.isBlank(msg)){
            msg = getString(R.string.text_loading_2);
        }
        // Skips when a loading view is already showing. mContext is cast to Activity, and any
        // exception is logged, not rethrown.
        if (!LoadingUtil.getInstance().isShowingLoading()){
            try {
                LoadingUtil.getInstance().showLoading((Activity) mContext, msg, R.drawable.progress_custom_bg2, ContextCompat.getColor(mContext, R.color.color000000),2, false);
            }catch (Exception e){
                LogUtils.log(LogUtils.Type.D,"Test->","Error->"+e.getLocalizedMessage());
            }
        }
    }

    public void hideLoading(){
        // Dismisses the shared loading view even if another screen opened it, because fragments
        // record no owner.
        LoadingUtil.getInstance().dismissLoading();
    }

    public void initEventBus(){
        // Registering twice throws in EventBus, so call this once per view; onDestroyView
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mainHandler.removeCallbacksAndMessages(null);
        hideLoading();
        clearDisposable();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    private void clearDisposable() {
        if(mCompositeDisposable!=null){
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    public boolean isLocationEnabled(Context context) {
        // API 28 and up uses LocationManager; older versions read LOCATION_MODE, and a missing
        // setting counts as off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return lm.isLocationEnabled();
        } else {
            // 对于 Android 9.0 以下的设备，使用以下方法
            int mode;
            try {
                mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                mode = Settings.Secure.LOCATION_MODE_OFF;
            }
            return mode != Settings.Secure.LOCATION_MODE_OFF;
        }
    }

    public void showHintLocationEnabled(View view) {
        // Posted so the popup is anchored after layout; the button tries location settings, then
        // general settings, then a toast, and the popup is always dismissed.
        view.post(() -> {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout2, null);
            TextView contentTv = contentView.findViewById(R.id.popHintContentTv);
            View noTv = contentView.findViewById(R.id.popHintNoTv);
            TextView yesTv = contentView.findViewById(R.id.popHintYesTv);
            noTv.setVisibility(View.GONE);
            yesTv.setText(R.string.text_locationDialogHintOpen);
            contentTv.setText(R.string.text_locationDialogHint2);
            PopUtils popUtils = new PopUtils(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popUtils.showPop(view);
            yesTv.setOnClickListener(v -> {
                Intent enableGpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                if (enableGpsIntent.resolveActivity(mContext.getPackageManager()) != null) {
                    startActivity(enableGpsIntent);
                } else {
                    // 尝试打开系统设置页面
                    Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                    if (settingsIntent.resolveActivity(mContext.getPackageManager()) != null) {
                        startActivity(settingsIntent);
                    } else {
                        ToastUtil.getInstance().toastContent("无法打开系统设置，请手动在系统设置中开启定位服务");
                    }
                }
                popUtils.dismissPopupWindow();
            });
        });
    }
}
