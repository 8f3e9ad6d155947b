/*
 * Connects HelpFragment's watch-video button to its onClick handler. The constructor finds the
 * button in the inflated view and attaches a debouncing listener that passes each accepted click
 * to the fragment.
 */
package com.mirirex.module.fragments.help;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;

public class HelpFragment_ViewBinding implements Unbinder {

    private View watchVideoView;

    @Override
    public void unbind() {

    }

    public HelpFragment_ViewBinding(final HelpFragment target, View source) {
        View view;
        // Throws if the layout has no such button; the text names the method for that error
        // message.
        view = Utils.findRequiredView(source, R.id.mButtonWatchVideo, "method 'onClick'");
        watchVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
}
