/*
 * Shows a product or store web page inside a WebView, picking the page address and title from the
 * "type" extra and the header image from the "deviceSerial" extra. Callers open it through
 * enterThis. initView must run before initData, because initData reads the binding that initView
 * inflates. Links that start with "http" keep loading in the same WebView, and the back key walks
 * back through the WebView history before leaving the screen. onDestroy tears the WebView down
 * through destroyWebView.
 */
package com.ixreza.treeow_home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.databinding.ActivityGoodsWebBinding;

import java.net.URISyntaxException;

public class GoodsWebNewActivity extends BaseActivity {
    private ActivityGoodsWebBinding binding;
    /**
     * Set to 1 when the serial matches isGPid or isFPid, and to 0 otherwise.
     */
    private int greenOrBlueType = 0;
    private String type;
    /**
     * Chosen in initData from type. It stays null when the intent is missing or when type matches
     * no branch.
     */
    private String GoodsUrl;

    /**
     * 进入次页面需要传入的方法
     */
    public static void enterThis(Context mContext, String deviceSerial, String type) {
        // Both values travel as string extras, and initData compares type as text against "1" to
        // "12", so a number must be passed as its string form.
        Intent intent = new Intent(mContext, GoodsWebNewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("deviceSerial", deviceSerial);
        mContext.startActivity(intent);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if(intent!=null){
            type = intent.getStringExtra("type");
            String deviceSerial = intent.getStringExtra("deviceSerial");
            // Only the header image depends on the serial; the background colour is the same in
            // both branches.
            if (ParameterConst.isGPid(deviceSerial) || ParameterConst.isFPid(deviceSerial)) {
                greenOrBlueType = 1;
                showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
            } else {
                greenOrBlueType = 0;
                showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
            }
            // Types "1", "2" and "3" share one title and one page. For example, type "5" with a
            // serial that passes isT2ProPid gets title text_newTv80 and the second of its three
            // addresses.
            if (TextUtils.equals(type, "1")) {
                setTitleNew(R.string.text_newTv62);
                GoodsUrl = "https://item.jd.com/10125994728621.html";
            } else if (TextUtils.equals(type, "2")) {
                setTitleNew(R.string.text_newTv62);
                GoodsUrl = "https://item.jd.com/10125994728621.html";
            } else if (TextUtils.equals(type, "3")) {
                setTitleNew(R.string.text_newTv62);
                GoodsUrl = "https://item.jd.com/10125994728621.html";
            } else if (TextUtils.equals(type, "4")) {
                setTitleNew(R.string.text_newTv80);
                GoodsUrl = "https://item.jd.com/10117288152059.html";
            } else if (TextUtils.equals(type, "5")) {
                setTitleNew(R.string.text_newTv80);
                // For type "5", a serial that passes none of these three checks leaves GoodsUrl
                // unset.
                if(ParameterConst.isT2Pid(deviceSerial)){
                    GoodsUrl = "https://item.jd.com/10090419182686.html";
                }else if(ParameterConst.isT2ProPid(deviceSerial)){
                    GoodsUrl = "https://item.jd.com/10134993764534.html";
                }else if(ParameterConst.isT2MaxPid(deviceSerial)){
                    GoodsUrl = "https://item.jd.com/10090419182686.html";
                }
            } else if (TextUtils.equals(type, "6")) {
                setTitleNew(R.string.text_newTv80);
                GoodsUrl = "https://item.jd.com/10162510634931.html";
            } else if (TextUtils.equals(type, "7")) {
                setTitleNew(R.string.text_newTv63);
                GoodsUrl = "https://item.jd.com/10122528639463.html";
            }else if (TextUtils.equals(type, "8")) {
                setTitleNew(R.string.text_newTv67);
                GoodsUrl = "https://item.jd.com/10125262209417.html";
            }else if (TextUtils.equals(type, "9")) {
                setTitleNew(R.string.text_newTv68);
                GoodsUrl = "";
            } else if (TextUtils.equals(type, "10")) {
                setTitleNew(R.string.text_newTv11);
                GoodsUrl = "http://mp.weixin.qq.com/mp/homepage?__biz=Mzk0NDUyNzEwMA==&hid=2&sn=658fdbabd7235581e8b1458a00969bbe&scene=18#wechat_redirect";
            }else if (TextUtils.equals(type, "11")) {
                setTitleNew(R.string.text_newTv63);
                GoodsUrl = "https://mall.jd.com/index-1000469839.html?from=pc";
            }else if (TextUtils.equals(type, "12")) {
                setTitleNew(R.string.text_newTv80);
                GoodsUrl = "https://mall.jd.com/index-1000469839.html";
            }
        }
        WebSettings webSettings = binding.webView.getSettings();
        // setForceDark exists only from API 29, so the call is guarded to keep older devices from
        // failing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            webSettings.setForceDark(WebSettings.FORCE_DARK_OFF);
        }
        binding.webView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorFFFFFF));
        // Compatibility mode lets a secure page still load some insecure sub-resources instead of
        // blocking them all.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setSupportZoom(true);
        //缩放操作
        webSettings.setBuiltInZoomControls(true); //启用内置缩放
        webSettings.setDisplayZoomControls(false); //不显示缩放控件
        // 支持JS
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // SINGLE_COLUMN asks the WebView to fit content into the screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.webView.setVerticalScrollBarEnabled(false);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.log(LogUtils.Type.D, "Test->", url);
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                } else {
                    // 非http链接时，交由系统打开商品页地址
                    Intent intent;
                    try {
                        // The Intent is built from GoodsUrl with URI_INTENT_SCHEME. A
                        // URISyntaxException is swallowed, so the current page simply stays on
                        // screen.
                        intent = Intent.parseUri(GoodsUrl, Intent.URI_INTENT_SCHEME);
                        startActivity(intent);
                    } catch (URISyntaxException e) {
                    }
                }
                return true;
            }
        });
        // The first load happens after the client is set, so redirects from this page also go
        // through shouldOverrideUrlLoading.
        binding.webView.loadUrl(GoodsUrl);
    }


    /**
     * 返回键优先在 WebView 内后退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When there is history, the key is consumed after goBack. With no history, onBackPressed
        // runs and the event still goes on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
                return true;
            } else {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Creates the binding that initData and onDestroy rely on.
        binding = ActivityGoodsWebBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        // Default header, which initData then replaces based on the serial.
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setBackViewOnClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyWebView(binding.webView);
    }

    /**
     * Detaches the view first, then clears its listeners and clients so no callback reaches the
     * closing activity. It then loads a blank page to stop the current one, pauses it, and calls
     * destroy last. Any Throwable is printed and swallowed, so teardown cannot crash onDestroy.
     */
    public void destroyWebView(WebView webView) {
        if (webView != null) {
            try {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }

                webView.setOnTouchListener(null);
                webView.setOnKeyListener(null);
                webView.setOnFocusChangeListener(null);
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);

                webView.loadUrl("about:blank");
                webView.onPause();
                webView.removeAllViews();

                webView.destroyDrawingCache();
                webView.destroy();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }
}
