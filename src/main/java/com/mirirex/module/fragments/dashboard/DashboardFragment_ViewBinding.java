/*
 * Connects DashboardFragment to its inflated layout. The constructor finds each id in source with
 * butterknife's Utils helpers, which fail with a message built from the description string when a
 * view is missing or has the wrong type. It writes each result straight into the fragment's
 * package-visible fields. The out button, the in button and the profile image each get a
 * debouncing listener that forwards to onViewClicked, so all three share one handler that switches
 * on the view id.
 */
package com.mirirex.module.fragments.dashboard;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DashboardFragment_ViewBinding implements Unbinder
{
    /**
     * References to the three clickable views, kept alongside the listeners set on them.
     */
    private View viewButtonOut;

    private View viewButtonIn;

    private View viewImgProfile;

    public DashboardFragment_ViewBinding(final DashboardFragment target, View source)
    {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewReport = Utils.findRequiredViewAsType(source, R.id.recyclerViewReport, "field 'recyclerViewReport'", RecyclerView.class);
        View view;
        // Lookup and cast are split so the untyped View can also receive the click listener; the
        // description names both the field and onViewClicked.
        view = Utils.findRequiredView(source, R.id.mButtonOut, "field 'mButtonOut' and method 'onViewClicked'");
        target.mButtonOut = Utils.castView(view, R.id.mButtonOut, "field 'mButtonOut'", Button.class);
        viewButtonOut = view;
        // DebouncingOnClickListener drops taps that come in quick succession, so a fast double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mButtonIn, "field 'mButtonIn' and method 'onViewClicked'");
        target.mButtonIn = Utils.castView(view, R.id.mButtonIn, "field 'mButtonIn'", Button.class);
        viewButtonIn = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgProfile, "field 'imgProfile' and method 'onViewClicked'");
        target.imgProfile = Utils.castView(view, R.id.imgProfile, "field 'imgProfile'", CircleImageView.class);
        viewImgProfile = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        // Plain required lookups. Since onCreateView inflates one of two layouts, each id here
        // must exist in both, or binding fails.
        target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.mTextViewName, "field 'mTextViewName'", TextView.class);
        target.mTextViewDesignation = Utils.findRequiredViewAsType(source, R.id.mTextViewDesignation, "field 'mTextViewDesignation'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.lblTodayReport = Utils.findRequiredViewAsType(source, R.id.lblTodayReport, "field 'lblTodayReport'", TextView.class);
        target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
        target.mProgressBarOut = Utils.findRequiredViewAsType(source, R.id.mProgressBarOut, "field 'mProgressBarOut'", ProgressBar.class);
        target.mProgressBarIn = Utils.findRequiredViewAsType(source, R.id.mProgressBarIn, "field 'mProgressBarIn'", ProgressBar.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    }

  @Override
  public void unbind() {
  }
}
