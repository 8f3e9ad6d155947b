/*
 * Shows a help page in a web view with JavaScript enabled, under a toolbar titled with the help
 * string whose up arrow just finishes the screen. The page address is ApiClient.server applied to
 * the help_video_url resource.
 */
package com.mirirex.module.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.mirirex.R;
import com.mirirex.myapp.BaseActivity;
import com.mirirex.retrofit.ApiClient;

/**
 * The help screen's video page from the company server, shown in a web view under the toolbar.
 */
public class VideoActivity extends BaseActivity {
    Toolbar toolbar;
    Toolbar toolbarAnimation;
    View lineView1;
    AppBarLayout appbar;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.help));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript is switched on before loading, so the page's scripts run from the first load.
        webView.loadUrl(ApiClient.server(getString(R.string.help_video_url)));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
