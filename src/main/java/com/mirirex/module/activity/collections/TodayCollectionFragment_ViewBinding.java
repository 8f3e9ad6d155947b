/*
 * Binds TodayCollectionFragment's views and listeners for ButterKnife. The constructor looks up
 * each required view, stores it in the fragment's fields, and wires the store-name EditText's text
 * changes and touches to the fragment's methods. findRequiredView and findRequiredViewAsType fail
 * with the given description if an id is missing from the layout or has the wrong type. unbind
 * detaches both listeners and clears the stored references.
 */
package com.mirirex.module.activity.collections;

import android.annotation.SuppressLint;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class TodayCollectionFragment_ViewBinding implements Unbinder {
    /**
     * The view and watcher are kept so unbind can detach exactly the same listener objects from
     * the same view.
     */
    private View viewSource;
    private TextWatcher textWatcher;
    @SuppressLint("ClickableViewAccessibility")
    public TodayCollectionFragment_ViewBinding(final TodayCollectionFragment target, View source) {
        // A single lookup serves the field, the text watcher and the touch listener, which is why
        // the description string names all three.
        View view=butterknife.internal.Utils.findRequiredView(source, R.id.mEditTextSelectStoreName, "field 'mEditTextSelectStoreName', method 'onClientNameChanged', and method 'setOnTouchEdiTextView'");
        target.mEditTextSelectStoreName = butterknife.internal.Utils.castView(view, R.id.mEditTextSelectStoreName, "field 'mEditTextSelectStoreName'", EditText.class);
        viewSource=view;
        textWatcher= new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onClientNameChanged(s, start, before, count);

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        TextView tView=(TextView)viewSource;
        tView.addTextChangedListener(textWatcher);
        // Forwards every touch to the fragment. Its method always returns false, so the EditText
        // still handles the event itself.
        view.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.setOnTouchEdiTextView(v,event);
            }
        });

        // The remaining views only need a lookup and type check, with no listeners attached.
        target.recyclerViewSoterList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerViewSoterList, "field 'recyclerViewSoterList'", RecyclerView.class);
        target.viewLine = butterknife.internal.Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.txtDataNotFount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtDataNotFount, "field 'txtDataNotFount'", TextView.class);
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeToRefresh = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        target.aviLoader = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
    }

    @Override
    public void unbind() {
        ((TextView) viewSource).removeTextChangedListener(textWatcher);
        textWatcher = null;
        viewSource.setOnTouchListener(null);
        viewSource = null;
    }
}
