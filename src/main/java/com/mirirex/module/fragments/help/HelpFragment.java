/*
 * Shows the help screen and opens VideoActivity when the watch-video button is tapped.
 * onCreateView inflates the layout and binds it with ButterKnife, which routes that button's
 * clicks to onClick.
 */
package com.mirirex.module.fragments.help;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.activity.VideoActivity;

public class HelpFragment extends Fragment {

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_help, container, false);
        // Binding has to come after inflation because it looks the button up inside rootView.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @OnClick(R.id.mButtonWatchVideo)
    public void onClick(View view) {
        startActivity(new Intent(getContext(), VideoActivity.class));
    }
}
