package com.ixreza.treeow_home;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.clj.fastble.BleManager;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.hjq.language.MultiLanguages;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.service.ConnectDeviceService;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.ui.login.newui.LoginNewActivity;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

public class MyApp extends Application {
    private static Intent connectServiceIntent;
    public static String MI_2_KEY_MYAPP = "";
    public static String MI_KEY_MYAPP = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // 全局处理 RxJava 中无法投递的异常
        RxJavaPlugins.setErrorHandler(e -> {
            if (e instanceof UndeliverableException) {
                LogUtils.log(LogUtils.Type.W, "RxJava", "UndeliverableException: " + e.getMessage());
            } else if (e instanceof IOException) {
                LogUtils.log(LogUtils.Type.W, "RxJava", "Network error: " + e.getMessage());
            } else if (e instanceof InterruptedException) {
                // Not an rxjava issue
            } else if (e instanceof NullPointerException || e instanceof IllegalArgumentException) {
                // NullPointerException and IllegalArgumentException go to the thread's uncaught
                // handler, as do unknown types below, rather than being logged.
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            } else if (e instanceof IllegalStateException) {
                LogUtils.log(LogUtils.Type.W, "RxJava", "IllegalStateException: " + e.getMessage());
            } else {
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            }
        });

        LogUtils.isDebug = false;

        // Must run before anything reading getApplicationContext, such as the refresh creators and
        // initTripartiteSDK, which would otherwise get null.
        AppContext.getInstance().init(this);
        MultiLanguages.init(this);

        //全局下拉刷新
        initRefreshView();

        //初始化蓝牙的操作
        initBle();

        // Layouts are scaled against a 375 x 812 dp design size.
        AutoSize.checkAndInit(this);
        // 初始化 base 配置
        AutoSizeConfig.getInstance()
                .setDesignWidthInDp(375)
                .setDesignHeightInDp(812);

        // Both keys stay empty strings until these lines run.
        MI_KEY_MYAPP = SundryTool.decrypt(ParameterConst.MI_KEY_PARAMETER1);
        MI_2_KEY_MYAPP = SundryTool.decrypt(ParameterConst.MI_2_KEY_PARAMETER1);

        // Crash reporting starts only once "is_popup_show" is stored true; otherwise
        // initTripartiteSDK must be called later.
        if (SpUtil.getInstance().getBoolean("is_popup_show")){
            initTripartiteSDK();
        }
    }

    /**
     * 初始化我设备的蓝牙信息
     */
    private void initBle() {
        BleManager.getInstance().init(this);
        BleManager.getInstance()
                .enableLog(false)
                .setMaxConnectCount(0)
                .setConnectOverTime(10000)
                .setOperateTimeout(10000);
        BleScanRuleConfig bleScanRuleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)      // 连接时的自动连接参数
                .setScanTimeOut(180000)     // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(bleScanRuleConfig);
    }

    private void initRefreshView() {
        // 全局设置（优先级最低）
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                layout.setDragRate(0.7f);
                ClassicsFooter footer = new ClassicsFooter(context);
                // Unit 1 is dp, so the footer title is 15dp; the header below uses unit 2, sp.
                footer.setTextSizeTitle(1, 15);
                footer.setAccentColor(ContextCompat.getColor(AppContext.getInstance().getApplicationContext(), R.color.color333333));
                //修改刷新的图标大小
                footer.setDrawableSize(15);
                return footer;
            }
        });
        // 全局设置（优先级最低）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Every layout that takes this default header has auto load more turned off.
                layout.setEnableAutoLoadMore(false);
                ClassicsHeader header = new ClassicsHeader(context);
                header.setTextSizeTitle(2, 15);
                header.setAccentColor(ContextCompat.getColor(AppContext.getInstance().getApplicationContext(), R.color.color333333));
                //修改时间的文字大小
                header.setTextSizeTime(2, 10);
                header.setDrawableSize(15);
                return header;
            }
        });

    }

    public static void initTripartiteSDK() {
        //初始化腾讯的相关监控
        CrashReport.initCrashReport(AppContext.getInstance().getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    public static void startService(Context context, String deviceMac){
        // 先停止已启动的连接服务，再用新的设备地址重新启动
        if (connectServiceIntent != null){
            context.stopService(connectServiceIntent);
            connectServiceIntent = null;
        }
        connectServiceIntent = new Intent(context, ConnectDeviceService.class);
        connectServiceIntent.putExtra("deviceMac",deviceMac);
        context.startService(connectServiceIntent);
    }

    public static String getAppVersionName() {
        // 当前应用的版本名称
        String versionName = "";
        // 当前版本的版本号
        int versionCode = 0;
        try {
            PackageInfo pi = AppContext.getInstance().getApplicationContext().getPackageManager().getPackageInfo(AppContext.getInstance().getApplicationContext().getPackageName(), 0);
            versionName = pi.versionName;
            versionCode = pi.versionCode;
            // Null or empty version name, or a failed lookup, yields "".
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("MyApp_VersionInfo", "Exception", e);
        }
        return versionName;
    }

    public static int getAppVersionCode() {
        // 当前版本的版本号
        int versionCode = 0;
        try {
            PackageInfo pi = AppContext.getInstance().getApplicationContext().getPackageManager().getPackageInfo(AppContext.getInstance().getApplicationContext().getPackageName(), 0);
            versionCode = pi.versionCode;
            // -1 is reported as 0; a failed lookup also yields 0.
            if (versionCode == -1) {
                return 0;
            }
        } catch (Exception e) {
            Log.e("MyApp_VersionInfo", "Exception", e);
        }
        return versionCode;
    }


    /**
     * Runs before onCreate, so the language wrapper applies to the base context itself.
     */
    @Override
    protected void attachBaseContext(Context base) {
        // 绑定语种
        super.attachBaseContext(MultiLanguages.attach(base));
    }

    public static void logOut(boolean value) {
        SpUtil.getInstance().deleteData("account");
        SpUtil.getInstance().deleteData("token");
        SpUtil.getInstance().deleteData("openAccessToken");
        SpUtil.getInstance().deleteData("refreshToken");
        SpUtil.getInstance().deleteData("httpIpAccessToken");
        SpUtil.getInstance().deleteData("httpIpRegisterUrl");
        // "token" was just deleted, so this is expected to open the login screen, passing value
        // through.
        MyApp.loginValid(true, value);
    }

    public static boolean loginValid(Boolean isLogin, boolean value) {
        // Only presence of the "token" key is checked, not its value.
        if (SpUtil.getInstance().existKey("token")) {
            return true;
        }
        if (isLogin) {
            // value is passed on as "1" for true and "0" for false.
            LoginNewActivity.enterThis(AppContext.getInstance().getApplicationContext(),value ? "1" : "0");
        }
        return false;
    }

}
