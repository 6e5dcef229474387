/*
 * Shows a help page for one device command inside a WebView. A caller launches it with a device
 * serial and a numeric type string. initData maps the type to a title and a page address and loads
 * that page. The serial only chooses one of two colour styles, which is kept in greenOrBlueType
 * and passed to every toast here. While a page loads, the base activity's loading indicator is
 * shown. Back navigation first steps through the WebView's page history before leaving the screen,
 * and onDestroy detaches and destroys the WebView.
 */
package com.ixreza.treeow_home.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.databinding.ActivityTextHintNewBinding;

/**
 * 命令说明界面
 */
public class TextHintNewActivity extends BaseActivity {
    /**
     * Holds the inflated views. It is set in initView, and every later method here reads the
     * WebView from it, including the teardown in destroyWevView.
     */
    private ActivityTextHintNewBinding binding;

    //0-绿色，1-蓝色
    private int greenOrBlueType = 0;


    /**
     * The type is a string from "1" to "30", matched exactly in initData. Any other value gives an
     * empty page. Both values travel as extras under the keys "type" and "deviceSerial", so
     * callers must pass strings, not ints.
     */
    public static void enterThis(Context pCtx, String deviceSerial, String type) {
        Intent intent = new Intent(pCtx, TextHintNewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("deviceSerial", deviceSerial);
        pCtx.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityTextHintNewBinding.inflate(getLayoutInflater());
        // Adds this layout into the base activity's container, below the base title bar that
        // baseBinding refers to.
        addLayoutView(binding.getRoot());

        // Sets a default header and background right away. initData may replace the background
        // once the serial is known.
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        baseBinding.baseLeftNewIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's back icon runs the same logic as the hardware back key, so both
                // first step back through the pages opened inside the WebView.
                isBackPressed();
            }
        });
        // The WebView is configured here, when the view is created, so its settings and client are
        // in place for the loadUrl call in initData.
        initWebView();
    }

    @Override
    protected void initData() {
        Intent lIntent = getIntent();
        if (lIntent != null) {
            String lTypeStr = lIntent.getStringExtra("type");
            String lDeviceSerial = lIntent.getStringExtra("deviceSerial");

            // A serial that passes either check selects style 1 and the details background. Any
            // other serial selects style 0 and the top background.
            if (ParameterConst.isGPid(lDeviceSerial) || ParameterConst.isFPid(lDeviceSerial)) {
                greenOrBlueType = 1;
                showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
            } else {
                greenOrBlueType = 0;
                showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);

            }

            // Starting from an empty string means a type with no matching branch loads nothing.
            // Some types share a page and title: "2", "9" and "28" all give the same title and
            // address, and "4" and "10" do too.
            String lUrl = "";
            // TextUtils.equals accepts null, so a missing "type" extra simply matches no branch
            // instead of throwing.
            if (TextUtils.equals(lTypeStr, "1")) {

                setTitleNew(R.string.text_controlTab3);
                lUrl = "http://docs.vendor.example:/external/preview/1948257720418418689";

            } else if (TextUtils.equals(lTypeStr, "2")) {
                setTitleNew(R.string.text_controlTab46_3);
                lUrl = "http://docs.vendor.example:/external/preview/1948261696492781570";

            } else if (TextUtils.equals(lTypeStr, "3")) {
                setTitleNew(R.string.text_controlTab7_2);
                lUrl = "http://docs.vendor.example:/external/preview/1948258782646878210";

            } else if (TextUtils.equals(lTypeStr, "4")) {
                setTitleNew(R.string.text_controlG2Tab5);
                lUrl = "http://docs.vendor.example:/external/preview/1948684885014331394";

            } else if (TextUtils.equals(lTypeStr, "5")) {
                setTitleNew(R.string.text_controlTab6);
                lUrl = "http://docs.vendor.example:/external/preview/1948684435611435010";

            } else if (TextUtils.equals(lTypeStr, "6")) {
                setTitleNew(R.string.text_controlTab3);
                lUrl = "http://docs.vendor.example/external/preview/1953351810805882881";

            } else if (TextUtils.equals(lTypeStr, "7")) {
                setTitleNew(R.string.text_controlTab7_2);
                lUrl = "http://docs.vendor.example:/external/preview/1948692579213361153";

            } else if (TextUtils.equals(lTypeStr, "8")) {
                setTitleNew(R.string.text_controlTab28);
                lUrl = "http://docs.vendor.example:/external/preview/1899733576940990465";

            } else if (TextUtils.equals(lTypeStr, "9")) {
                setTitleNew(R.string.text_controlTab46_3);
                lUrl = "http://docs.vendor.example:/external/preview/1948261696492781570";

            } else if (TextUtils.equals(lTypeStr, "10")) {
                setTitleNew(R.string.text_controlG2Tab5);
                lUrl = "http://docs.vendor.example:/external/preview/1948684885014331394";

            } else if (TextUtils.equals(lTypeStr, "11")) {
                setTitleNew(R.string.text_controlTab6);
                lUrl = "http://docs.vendor.example:/external/preview/1948684435611435010";

            } else if (TextUtils.equals(lTypeStr, "12")) {
                setTitleNew(R.string.text_controlTab3);
                lUrl = "http://docs.vendor.example/external/preview/1948691918966996994";

            } else if (TextUtils.equals(lTypeStr, "13")) {
                setTitleNew(R.string.text_controlTab7_2);
                lUrl = "http://docs.vendor.example:/external/preview/1948692579213361153";

            } else if (TextUtils.equals(lTypeStr, "14")) {
                setTitleNew(R.string.text_controlTab46_3);
                lUrl = "http://docs.vendor.example/external/preview/1952651617689100290";

            } else if (TextUtils.equals(lTypeStr, "15")) {
                setTitleNew(R.string.text_controlTab3);
                lUrl = "http://docs.vendor.example:/external/preview/1893857587295891458";

            } else if (TextUtils.equals(lTypeStr, "16")) {
                setTitleNew(R.string.text_controlTab4);
                lUrl = "http://docs.vendor.example/external/preview/1956253149395357698";

            } else if (TextUtils.equals(lTypeStr, "17")) {
                setTitleNew(R.string.text_controlTab6);
                lUrl = "http://docs.vendor.example/external/preview/1956253325765840897";

            } else if (TextUtils.equals(lTypeStr, "18")) {
                setTitleNew(R.string.text_newTv77);
                lUrl = "http://docs.vendor.example:/external/preview/1873902439622696961";

            } else if (TextUtils.equals(lTypeStr, "19")) {
                setTitleNew(R.string.text_newTv33);
                lUrl = "http://docs.vendor.example:/external/preview/1958011226125701121";
            } else if (TextUtils.equals(lTypeStr, "20")) {
                setTitleNew(R.string.text_newTv38);
                lUrl = "http://docs.vendor.example:/external/preview/1958005352267190274";
            } else if (TextUtils.equals(lTypeStr, "21")) {
                setTitleNew(R.string.text_newTv54);
                lUrl = "http://docs.vendor.example:/external/preview/1963162955481792513";
            } else if (TextUtils.equals(lTypeStr, "22")) {
                setTitleNew(R.string.text_newTv55);
                lUrl = "http://docs.vendor.example:/external/preview/1963164029122953218";
            } else if (TextUtils.equals(lTypeStr, "23")) {
                setTitleNew(R.string.text_controlTab4);
                lUrl = "http://docs.vendor.example:/external/preview/1899732350501335042";
            } else if (TextUtils.equals(lTypeStr, "24")) {
                setTitleNew(R.string.text_newTv77);
                lUrl = "http://docs.vendor.example/external/preview/1956280655338999810";
            } else if (TextUtils.equals(lTypeStr, "25")) {
                setTitleNew(R.string.text_newTv77);
                lUrl = "http://docs.vendor.example/external/preview/1967774165766410241";
            } else if (TextUtils.equals(lTypeStr, "26")) {
                setTitleNew(R.string.text_controlG2Tab4_2);
                lUrl = "http://docs.vendor.example:/external/preview/1985288108311236610";
            } else if (TextUtils.equals(lTypeStr, "27")) {
                setTitleNew(R.string.text_controlTab6);
                lUrl = "http://docs.vendor.example:/external/preview/1985288349404024834";
            } else if (TextUtils.equals(lTypeStr, "28")) {
                setTitleNew(R.string.text_controlTab46_3);
                lUrl = "http://docs.vendor.example:/external/preview/1948261696492781570";
            } else if (TextUtils.equals(lTypeStr, "29")) {
                setTitleNew(R.string.text_controlTab6_2);
                lUrl = "http://docs.vendor.example:/external/preview/1990671937381310465";
            } else if (TextUtils.equals(lTypeStr, "30")) {
                setTitleNew(R.string.text_newTv51_2);
                lUrl = "http://docs.vendor.example:/external/preview/1991030712655126529";
            }


            // 未匹配的类型不加载页面
            if (!TextUtils.isEmpty(lUrl)) {
                // Only a matched type reaches this call. For example, type "31" skips it and
                // leaves the WebView blank with the default title.
                binding.textHintWebView.loadUrl(lUrl);
            }

        }
    }

    private void initWebView() {
        // Colour 0 is fully transparent, so the activity background shows behind the page until it
        // draws.
        binding.textHintWebView.setBackgroundColor(0);

        WebSettings wb = binding.textHintWebView.getSettings();
        // Pages run with JavaScript, may open windows from script, and can use DOM storage.
        wb.setJavaScriptEnabled(true);
        wb.setJavaScriptCanOpenWindowsAutomatically(true);
        wb.setDomStorageEnabled(true);
        // SINGLE_COLUMN asks the WebView to lay content out in one column that fits the screen
        // width.
        wb.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        binding.textHintWebView.setVerticalScrollBarEnabled(false);
        // Compatibility mode lets a secure page load some insecure subresources instead of
        // blocking all of them.
        wb.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Pinch zoom is enabled, while the on-screen zoom buttons are hidden by
        // setDisplayZoomControls(false).
        wb.setSupportZoom(true);
        wb.setBuiltInZoomControls(true);
        wb.setDisplayZoomControls(false);
        binding.textHintWebView.setVerticalScrollBarEnabled(false);


        binding.textHintWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }
        });

        // This client links page loading to the base activity's loading indicator: it shows when a
        // page starts and hides when the page finishes or the main document fails.
        binding.textHintWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap facIcon) {
                super.onPageStarted(webView, url, facIcon);
                showLoading("");
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                hideLoading();
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // Errors for subresources such as images or scripts are ignored, so only a failure
                // of the main document hides the indicator and shows a toast.
                if (!request.isForMainFrame()) {
                    return;
                }
                hideLoading();

                // The error text is formatted with the literal "webView" as its argument and shown
                // in the colour style chosen in initData.
                ToastUtil.getInstance().
                        toastContent(String.format(getString(R.string.text_errorValue), "webView"), greenOrBlueType);
            }

        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is torn down after the base class has finished its own cleanup.
        destroyWevView();
    }

    private void destroyWevView() {
        try {
            // The WebView is removed from its parent before destroy(), so it is no longer attached
            // to the window when it is destroyed.
            if (binding.textHintWebView != null) {

                ViewParent parent = binding.textHintWebView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(binding.textHintWebView);
                }

                // Loading is stopped, script is turned off and history and content are cleared
                // before destroy(). Destroy comes last because the WebView cannot be used after
                // it.
                binding.textHintWebView.stopLoading();
                binding.textHintWebView.getSettings().setJavaScriptEnabled(false);
                binding.textHintWebView.clearHistory();
                binding.textHintWebView.clearView();
                binding.textHintWebView.removeAllViews();
                binding.textHintWebView.destroy();
            }
        } catch (
                Exception e) {

            // Any exception during teardown is shown as a toast, with "destroyWevView" as the
            // argument, rather than crashing.
            ToastUtil.getInstance().
                    toastContent(String.format(getString(R.string.text_errorValue), "destroyWevView"), greenOrBlueType);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted. Its result comes from isBackPressed: true when the
        // WebView went back a page, false after the activity's own back handling runs.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return isBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean isBackPressed() {
        // If the WebView has earlier pages, going back one page consumes the key. Otherwise
        // onBackPressed runs and false is returned.
        if (binding.textHintWebView.canGoBack()) {
            binding.textHintWebView.goBack();
            return true;
        } else {
            onBackPressed();
            return false;
        }
    }
}
