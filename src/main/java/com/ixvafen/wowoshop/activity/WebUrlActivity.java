/*
 * Shows a server page in a WebView. The toolbar title comes from the "title" extra, the page comes
 * from the int "type" extra, and there is no presenter. The static getUrl builds the address from
 * Net.HOST.
 */
package com.ixvafen.wowoshop.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.base.BasePresenter;
import com.ixvafen.wowoshop.base.ToolBarActivity;
import com.ixvafen.wowoshop.network.Net;

/**
 * 网页：extra title 为标题，type 0 常见问题、1 功能介绍、2 用户服务协议（服务器的 page?type= 页）
 */
public class WebUrlActivity extends ToolBarActivity<BasePresenter> {
    WebView webView;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_web_url;
    }

    @Override
    protected String provideTitle() {
        // When the "title" extra is missing, null is passed to the toolbar title.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        // ToolBarActivity skips attachView when this returns null.
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // A missing "type" extra defaults to 0.
        int type = getIntent().getIntExtra("type", 0);
        webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl(type));
    }

    /**
     * 页面地址，跟随服务器地址设置
     */
    public static String getUrl(int type) {
        // For example, type 2 gives Net.HOST + "/wowoshang/page?type=2".
        return Net.HOST + "/wowoshang/page?type=" + type;
    }
}
