/*
 * Binds the views of a VideoActivity: the constructor finds each view by id inside source and
 * assigns it to a field of target, cast to the field's declared type. lineView1 is kept as a plain
 * View, so it needs no cast. A missing or mistyped view throws while the binding is being built.
 */
package com.mirirex.module.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class VideoActivity_ViewBinding implements Unbinder {

    public VideoActivity_ViewBinding(VideoActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarAnimation = Utils.findRequiredViewAsType(source, R.id.toolbar_animation, "field 'toolbarAnimation'", Toolbar.class);
        target.lineView1 = Utils.findRequiredView(source, R.id.lineView1, "field 'lineView1'");
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

  @Override
  public void unbind() {
  }
}
