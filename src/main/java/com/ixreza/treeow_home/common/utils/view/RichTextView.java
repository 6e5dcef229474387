package com.ixreza.treeow_home.common.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 富文本显示 (a WebView): setHtml shows an HTML string, loadUrl a page; links stay in the view.
 */
public class RichTextView extends WebView {

    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient());
    }

    /**
     * 显示html内容
     */
    public void setHtml(String html) {
        loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }
}
