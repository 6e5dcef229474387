/*
 * Shows one of a fixed set of web documents in a WebView, chosen by the "type" string extra that
 * enterThis puts on the launching intent. initView inflates the layout, installs it through the
 * base activity and wires the back view. initData reads the type, sets the header image and title,
 * configures the WebView and loads the selected address. The WebViewClient drives the base
 * activity's loading indicator from page start, finish and main-frame errors. The back key walks
 * WebView history before leaving the screen, and onDestroy detaches and destroys the WebView.
 */
package com.ixreza.treeow_home.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.databinding.ActivityAgreementNewBinding;

public class AgreementNewActivity extends BaseActivity {

    private ActivityAgreementNewBinding binding;
    /**
     * Set to 1 for types 4, 5, 6 and 11 and to 0 otherwise. It is passed to every ToastUtil call
     * in this class.
     */
    private int greenOrBlueType = 0;

    /**
     * Callers pass one of the strings "1" to "12"; any other value reaches the switch's default
     * branch.
     */
    public static void enterThis(Context context, String type) {
        Intent intent = new Intent(context, AgreementNewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityAgreementNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        // Applies the default header first; initData may replace it depending on the type.
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setBackViewOnClick();
    }

    @Override
    protected void initData() {
        String type = getIntent().getStringExtra("type");
        // Selects the alternate header image for four types. For example, "5" gives
        // greenOrBlueType 1 and ic_new_details_1, while "7" keeps 0 and ic_new_top_bg_1.
        if (TextUtils.equals(type, "4") ||
                TextUtils.equals(type, "5") ||
                TextUtils.equals(type, "6")||
                TextUtils.equals(type, "11")){
            greenOrBlueType = 1;
            showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        }else {
            greenOrBlueType = 0;
            showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        }
        String url = "";
        // Types "1" to "3" each have their own title. Types "4" to "12" all use text_deviceTab9
        // and differ only in the address they load.
        switch (type) {
            case "1":
                setTitleNew(R.string.text_userAgreement);
                url = "https://oss.vendor.example/document/1697105749.html";
                break;

            case "2":
                setTitleNew(R.string.text_privacyPolicy);
                url = "https://oss.vendor.example/document/1721268056.html";
                break;

            case "3":
                setTitleNew(R.string.text_aboutUsTab2);
                url = "https://oss.vendor.example/document/1721268115.html";
                break;

            case "4":
                setTitleNew(R.string.text_deviceTab9);
                url = "http://platform.vendor.example:/external/preview/1934807282213888001";
                break;

            case "5":
                setTitleNew(R.string.text_deviceTab9);
                url = "http://platform.vendor.example:/external/preview/1879369889982107649";
                break;

            case "6":
                setTitleNew(R.string.text_deviceTab9);
                url = "http://platform.vendor.example:/external/preview/1963542194349608961";
                break;

            case "7":
                setTitleNew(R.string.text_deviceTab9);
                url = "http://platform.vendor.example:/external/preview/1879364346039160834";
                break;

            case "8":
                setTitleNew(R.string.text_deviceTab9);
                url = "http://platform.vendor.example:/external/preview/1906548960994172929";
                break;

            case "9":
                setTitleNew(R.string.text_deviceTab9);
                url = "http://platform.vendor.example:/external/preview/1915223272601067521";
                break;

            case "10":
                setTitleNew(R.string.text_deviceTab9);
                url = "http://platform.vendor.example:/external/preview/1978763889414922242";
                break;

            case "11":
                setTitleNew(R.string.text_deviceTab9);
                url = "http://platform.vendor.example:/external/preview/1988191027981352962";
                break;

            case "12":
                setTitleNew(R.string.text_deviceTab9);
                url = "http://platform.vendor.example:/external/preview/1996050361771859969";
                break;

            default:
                // An unrecognised type only produces the error toast, and url keeps its initial
                // value.
                ToastUtil.getInstance().toastContent(R.string.text_error, greenOrBlueType);
                break;
        }
        WebSettings webSettings = binding.webContent.getSettings();
        // Compatibility mode lets a secure page load some plain-http subresources instead of
        // blocking all of them.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setSupportZoom(true);
        // Built-in pinch zoom is on, while setDisplayZoomControls(false) hides the on-screen zoom
        // buttons.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // SINGLE_COLUMN asks the WebView to lay content out in one column that fits the view
        // width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.webContent.setVerticalScrollBarEnabled(false);
        binding.webContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Fires for every page start, including navigations and redirects, so the
                // indicator is shown again on each one.
                showLoading("");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of subresources such as images or scripts are ignored, so only a
                // main-document error closes the indicator early. A normal load closes it in
                // onPageFinished.
                if (!request.isForMainFrame()) {
                    return;
                }
                hideLoading();
            }
        });
        binding.webContent.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyWevView();
    }

    /**
     * Removes the WebView from its parent, then stops loading, disables JavaScript, clears history
     * and content, and destroys it. Any exception during this teardown is caught and reported as a
     * toast instead of propagating out of onDestroy.
     */
    private void destroyWevView() {
        try {
            if (binding.webContent != null) {
                final ViewParent viewParent = binding.webContent.getParent();
                if (viewParent != null) {
                    ((ViewGroup) viewParent).removeView(binding.webContent);
                }
                binding.webContent.stopLoading();
                binding.webContent.getSettings().setJavaScriptEnabled(false);
                binding.webContent.clearHistory();
                binding.webContent.clearView();
                binding.webContent.removeAllViews();
                binding.webContent.destroy();
            }
        } catch (Exception e) {
            ToastUtil.getInstance().toastContent(R.string.text_error, greenOrBlueType);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return isBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean isBackPressed() {
        // If the WebView has history, the key press steps back one page and is consumed. Otherwise
        // onBackPressed leaves the screen.
        if (binding.webContent.canGoBack()) {
            binding.webContent.goBack();
            return true;
        } else {
            onBackPressed();
            return false;
        }
    }
}
