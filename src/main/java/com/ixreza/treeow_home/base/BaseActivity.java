/*
 * Base class for screens. onCreate locks portrait, installs a shared base layout, registers the
 * screen with ActivityCollector, styles the status bar, then calls initView and initData in that
 * order. Subclasses put their UI into the base content area through addLayoutView. A static owner
 * field tracks which screen opened the shared loading view so that onStop dismisses it only from
 * that screen. onDestroy releases pending handler work, the loading view, Rx subscriptions, the
 * EventBus registration and the collector entry; the class also holds app-store and
 * location-setting helpers.
 */
package com.ixreza.treeow_home.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.language.MultiLanguages;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.ActivityCollector;
import com.ixreza.treeow_home.common.utils.KeyboardUtil;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.loading.LoadingUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.databinding.BaseLayoutBinding;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {

    public BaseLayoutBinding baseBinding;
    public Context mContext;
    public CompositeDisposable mCompositeDisposable;

    /**
     * Paging defaults for subclasses: page 1, 10 items per page; nothing in this class changes
     * them.
     */
    public int pageNum = 1, pageSize = 10;
    /**
     * Bound to the main looper; onDestroy removes all its pending callbacks so posted work does
     * not run on a destroyed screen.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Static because the loading view is a single shared instance; it holds whichever screen last
     * opened it via showLoadingNew and is cleared by hideLoading.
     */
    private static BaseActivity sLoadingOwner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null means the framework restores no saved fragment or view state itself; the
        // real bundle is still handed to initView below.
        super.onCreate(null);
        //固定竖屏↕
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The base layout becomes the whole content view; subclass views go into its content area,
        // not through setContentView.
        baseBinding = BaseLayoutBinding.inflate(getLayoutInflater());
        setContentView(baseBinding.getRoot());
        mCompositeDisposable = new CompositeDisposable();
        mContext = this;
        //加入工具类，对activity进行管理
        ActivityCollector.addActivity(this);
        String clName = getClass().getSimpleName();
        // Opening the main screen finishes every other tracked screen. This screen was added to
        // the list just above and is kept because its name matches; e.g. with [Login, Detail,
        // MainNew] tracked, Login and Detail are finished.
        if (TextUtils.equals(clName, "MainNewActivity")) {
            ArrayList<Activity> list = ActivityCollector.activities;
            for (Activity item : list) {
                if (TextUtils.equals(item.getClass().getSimpleName(), "MainNewActivity")) {
                } else {
                    item.finish();
                }
            }
        }else if (TextUtils.equals(clName, "LoginNewActivity")){
            ArrayList<Activity> list = ActivityCollector.activities;
            for (Activity item : list) {
                if (TextUtils.equals(item.getClass().getSimpleName(), "LoginNewActivity")) {
                } else {
                    item.finish();
                }
            }
        }
        // Default styling is light status-bar icons over a transparent bar; showNewUi later
        // reapplies it with dark icons.
        setInitStatusBar(false, null, R.color.colorTransparent);
        // initView runs before initData, and both run after the binding, mContext and
        // mCompositeDisposable exist, so subclasses can use them in either method.
        initView(savedInstanceState);
        initData();
    }

    protected abstract void initData();

    protected abstract void initView(Bundle savedInstanceState);

    public void showLoading(String msg){
    }

    public void showLoading(String msg,boolean isCancel){
    }

    public void showLoadingNew(String msg){
        // A null or blank message falls back to the default loading text.
        if(StringUtil.isBlank(msg)){
            msg = getString(R.string.text_loading_2);
        }
        // Does nothing if a loading view is already showing, so the first screen to open it stays
        // its recorded owner.
        if (!LoadingUtil.getInstance().isShowingLoading()){
            try {
                LoadingUtil.getInstance().showLoading((Activity) mContext, msg, R.drawable.progress_custom_bg2, ContextCompat.getColor(mContext, R.color.color000000),2, false);
                // The owner is recorded only after showLoading returns without an exception;
                // failures are logged and not rethrown.
                sLoadingOwner = this;
            }catch (Exception e){
                LogUtils.log(LogUtils.Type.D,"Test->","Error->"+e.getLocalizedMessage());
            }
        }
    }

    public void hideLoading(){
        // Clears the owner and dismisses the shared view no matter which screen opened it.
        sLoadingOwner = null;
        LoadingUtil.getInstance().dismissLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup order: pending handler work, loading view, Rx subscriptions, EventBus, and last
        // the collector entry.
        mainHandler.removeCallbacksAndMessages(null);
        hideLoading();
        clearDisposable();
        // Guarded because only screens that called initEventBus are registered.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        //结束时进行remove
        ActivityCollector.removeActivity(this);
    }

    public void clearDisposable(){
        if(mCompositeDisposable!=null){
            // clear() disposes all tracked subscriptions. The field is then nulled, so nothing may
            // be added to it after destroy.
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This dismisses the shared loading view when the screen leaves the foreground, but only
        // if this screen showed it.
        if (sLoadingOwner == this) {
            hideLoading();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void setTitleNew(String title){
        baseBinding.baseTitleNewTv.setText(title);
    }

    public void setTitleNew(int res){
        baseBinding.baseTitleNewTv.setText(res);
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    public void setInitStatusBar(boolean isDarkFont, View topView, int bgcolor) {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        // ImmersionBar offsets the given view below the status bar; a null topView falls back to
        // the base layout's top view.
        mImmersionBar.titleBar(topView == null ? baseBinding.baseTopView : topView);
        mImmersionBar.statusBarDarkFont(isDarkFont, 0.2f);
        // bgcolor is a color resource id, not an ARGB value.
        mImmersionBar.statusBarColor(bgcolor);//通过颜色值设置状态栏颜色
        mImmersionBar.navigationBarColor(R.color.colorFFFFFF);
        mImmersionBar.init();
    }

    public void addLayoutView(View childView) {
        // The zero sizes are overwritten at once; the child fills the content area, and repeated
        // calls stack children in the same RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, 0);
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        childView.setLayoutParams(params);
        baseBinding.baseContentLayout.addView(childView);
    }

    public void initEventBus(){
        // EventBus throws if the same object registers twice, so call this once per instance;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    public void showNewUi(int colorId,int bgIconId){
        // colorId is a resource id resolved via ContextCompat. A bgIconId of 0 leaves the
        // background image untouched, and the status bar switches to dark icons.
        baseBinding.baseLayout.setBackgroundColor(ContextCompat.getColor(mContext, colorId));
        if(bgIconId!=0) {
            baseBinding.baseNewBgIv.setVisibility(View.VISIBLE);
            baseBinding.baseNewBgIv.setImageResource(bgIconId);
        }
        setInitStatusBar(true, null, R.color.colorTransparent);
    }

    public void setBackViewOnClick(){
        baseBinding.baseLeftNewIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow only does something after this is called; it finishes the screen.
                finish();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked; when KeyboardUtil says the tap is outside
        // the focused input, the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (KeyboardUtil.isShouldHideInput(getCurrentFocus(), ev)) {
                KeyboardUtil.hideKeyboard(this);
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the tap.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here applies the chosen app language before any resource is
        // read.
        super.attachBaseContext(MultiLanguages.attach(newBase));
    }

    public void toApp() {
        try {
            String packageName = this.getPackageName();
            // Tries the market: scheme first; if no installed app handles it, startActivity throws
            // ActivityNotFoundException and the Play Store web page is opened instead.
            Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + packageName));
            startActivity(goToMarket);

        } catch (android.content.ActivityNotFoundException anfe) {
            String packageName = this.getPackageName();
            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            startActivity(goToMarket);
        }
    }


    public void openAppMarket(Context context) {
        String packageName = context.getPackageName();
        // The manufacturer is lower-cased and matched by substring, e.g. "HUAWEI" becomes "huawei"
        // and picks the Huawei store.
        String manufacturer = Build.MANUFACTURER.toLowerCase();

        try {
            if (manufacturer.contains("huawei")) {
                // 华为手机
                openHuaweiMarket(context, packageName);
            } else if (manufacturer.contains("xiaomi")) {
                // 小米手机
                openXiaomiMarket(context, packageName);
            } else if (manufacturer.contains("oppo")) {
                // Oppo手机
                openOppoMarket(context, packageName);
            } else if (manufacturer.contains("vivo")) {
                // Vivo手机
                openVivoMarket(context, packageName);
            } else {
                // 其他品牌手机
                openAppbaoWeb(context, packageName);
            }
        } catch (ActivityNotFoundException e) {
            // 如果上述都没有成功，则打开应用宝网页版
            openAppbaoWeb(context, packageName);
        }
    }

    private void openHuaweiMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + packageName));
        intent.setPackage("com.huawei.appmarket");
        context.startActivity(intent);
    }

    private void openXiaomiMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + packageName));
        // Unlike the other store helpers, this one also adds NEW_TASK and CLEAR_TOP.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.xiaomi.market");
        context.startActivity(intent);
    }
    private void openOppoMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // This store's link uses the packagename query key instead of id.
        intent.setData(Uri.parse("market://details?packagename=" + packageName));
        intent.setPackage("com.oppo.market");
        context.startActivity(intent);
    }
    private void openVivoMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + packageName));
        intent.setPackage("com.bbk.appstore");
        context.startActivity(intent);
    }
    private void openAppbaoWeb(Context context, String packageName) {
        try {
            String url = "https://a.app.qq.com/o/simple.jsp?pkgname=" + packageName;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // The chooser lets the user pick a browser; if none can open the link, a toast is
            // shown instead.
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "无法打开浏览器", Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isLocationEnabled(Context context) {
        // API 28 and up asks LocationManager directly; older versions read the LOCATION_MODE
        // setting.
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
                // A missing setting counts as location off.
                mode = Settings.Secure.LOCATION_MODE_OFF;
            }
            return mode != Settings.Secure.LOCATION_MODE_OFF;
        }
    }
    public void showHintLocationEnabled(View view) {
        // Posting delays the popup until the anchor view has been laid out.
        view.post(() -> {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout2, null);
            TextView contentTv = contentView.findViewById(R.id.popHintContentTv);
            View noTv = contentView.findViewById(R.id.popHintNoTv);
            TextView yesTv = contentView.findViewById(R.id.popHintYesTv);
            // The "no" button is hidden, so the only action is opening settings.
            noTv.setVisibility(View.GONE);
            yesTv.setText(R.string.text_locationDialogHintOpen);
            contentTv.setText(R.string.text_locationDialogHint2);
            PopUtils popUtils = new PopUtils(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popUtils.showPop(view);
            yesTv.setOnClickListener(v -> {
                Intent enableGpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Tries the location settings page, then general settings, then a toast; the popup
                // is dismissed whichever path runs.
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
