/*
 * Opens a web page in a WebView. start packs the URL and title into the Intent, initGetIntent
 * reads them back under the same keys, and initView shows the title. initData then configures the
 * WebView, ties the progress bar to it, and loads the address produced by OkGoUtils.toServer. The
 * title bar back button and the hardware back key both go through WebViewUtils.webCanGoBack.
 */
package com.rentalio.ywyd.module.web;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.rentalio.ywyd.core.util.L;
import com.rentalio.ywyd.core.util.TextUtil;
import com.rentalio.ywyd.core.util.WebViewUtils;
import com.rentalio.ywyd.databinding.ActivityWebLinkBinding;
import com.rentalio.ywyd.module.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 打开h5网页链接
 */
public class WebLinkActivity extends BaseActivity {

    /**
     * Intent extra keys shared by start and initGetIntent; both must use the same strings or the
     * extras read back as null.
     */
    public static String URL = "url";
    public static String TITLE = "title";

    private ActivityWebLinkBinding binding;
    private String url;
    private String title;

    public static void start(Context mContext, String url, String title) {
        Intent intent = new Intent(mContext, WebLinkActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        mContext.startActivity(intent);
    }

    @Override
    public View initLayout() {
        binding = ActivityWebLinkBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        url = getIntent().getStringExtra(URL);
        title = getIntent().getStringExtra(TITLE);
    }

    @Override
    public void initView() {
        //标题
        binding.includeTitle.tvTitle.setText(TextUtil.isEmptyConvert(title));

    }

    @Override
    public boolean viewAndData() {
        return true;
    }

    @Override
    public void initData() {
        ProgressBar progressBar = binding.progressBar;

        WebViewUtils.webSetting(mContext, binding.webView, true);
        WebViewUtils.webShowProgressBar(progressBar, binding.webView);
        L.d("===== 打开的H5链接为 =====");
        // The page loads the address returned by toServer, while the log line below prints the raw
        // url.
        binding.webView.loadUrl(com.rentalio.ywyd.core.http.OkGoUtils.toServer(url));
        // 输出打印
        L.d("===== " + url + " =====");
    }

    @Override
    public void initListener() {
        binding.includeTitle.mIvBack.setOnClickListener(view -> WebViewUtils.webCanGoBack(WebLinkActivity.this, binding.webView));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WebViewUtils.webCanGoBack(WebLinkActivity.this, binding.webView);
        }
        // Returns false for every key without calling super, so the base Activity key handling is
        // skipped for all keys, back included.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
