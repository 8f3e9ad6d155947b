package com.mirirex.module.activity.productcatalog;

import android.annotation.SuppressLint;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds ChangeProductBalanceActivity's views and wires its text, touch and click callbacks. Each lookup
 * throws if the id is missing from the layout, and the quoted text names the field or method that
 * needed it.
 */
public class ChangeProductBalanceActivity_ViewBinding implements Unbinder {
    private View selectStoreView;
    private TextWatcher selectStoreWatcher;
    private View saveButtonView;
    private View radioStoreView;
    private View radioWareHouseView;
    private View wareHouseNameView;
    private TextWatcher wareHouseNameWatcher;

    /**
     * The touch listeners below forward to the activity without any performClick call, which lint
     * flags unless suppressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    public ChangeProductBalanceActivity_ViewBinding(final ChangeProductBalanceActivity target, View source) {
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mTextViewCurrentDate = Utils.findRequiredViewAsType(source, R.id.mTextViewCurrentDate, "field 'mTextViewCurrentDate'", TextView.class);
        View view;
        // This one view backs the field and two callbacks, so it is looked up once with all three
        // named and then cast separately.
        view = Utils.findRequiredView(source, R.id.mEditTextSelectStoreName, "field 'mEditTextSelectStoreName', method 'onClientNameChanged', and method 'setOnTouchEdiTextView'");
        target.mEditTextSelectStoreName = Utils.castView(view, R.id.mEditTextSelectStoreName, "field 'mEditTextSelectStoreName'", EditText.class);
        selectStoreView = view;
        // Only onTextChanged is forwarded. The activity sees every edit with its start, before and
        // count values, and the other two hooks do nothing.
        selectStoreWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(selectStoreWatcher);
        // The activity's result is returned unchanged. A true return consumes the event, so the
        // EditText's own touch handling does not run for it.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                boolean res;
                res = target.setOnTouchEdiTextView(p0, p1);
                return res;
            }
        });
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewStoreList = Utils.findRequiredViewAsType(source, R.id.recyclerViewStoreList, "field 'recyclerViewStoreList'", RecyclerView.class);
        View view1;
        view1 = Utils.findRequiredView(source, R.id.mButtonSave, "field 'mButtonSave' and method 'onViewClicked'");
        target.mButtonSave = Utils.castView(view1, R.id.mButtonSave, "field 'mButtonSave'", Button.class);
        saveButtonView = view1;
        // The debouncing listener ignores repeat taps that arrive before the current click has
        // been dispatched, so one double tap calls onViewClicked once.
        saveButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbarContainer, "field 'toolbarContainer'", LinearLayout.class);
        target.mTextViewEmptyList = Utils.findRequiredViewAsType(source, R.id.mTextViewEmptyList, "field 'mTextViewEmptyList'", TextView.class);
        target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        target.ProgressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'ProgressBar'", ProgressBar.class);
        target.txtDataNotFount = Utils.findRequiredViewAsType(source, R.id.txtDataNotFount, "field 'txtDataNotFount'", TextView.class);
        target.mTextViewReferCode = Utils.findRequiredViewAsType(source, R.id.mTextViewReferCode, "field 'mTextViewReferCode'", TextView.class);
        View view2;
        view2 = Utils.findRequiredView(source, R.id.mRadioStore, "field 'mRadioStore' and method 'onRadioButtonClicked'");
        target.mRadioStore = Utils.castView(view2, R.id.mRadioStore, "field 'mRadioStore'", RadioButton.class);
        radioStoreView = view2;
        radioStoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both radio buttons share onRadioButtonClicked. castParam casts the clicked view
                // to RadioButton and throws with both method names if it is not one.
                target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
            }
        });
        View view3;
        view3 = Utils.findRequiredView(source, R.id.mRadioWareHouse, "field 'mRadioWareHouse' and method 'onRadioButtonClicked'");
        target.mRadioWareHouse = Utils.castView(view3, R.id.mRadioWareHouse, "field 'mRadioWareHouse'", RadioButton.class);
        radioWareHouseView = view3;
        radioWareHouseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
            }
        });
        View view4;
        // This follows the store-name pattern. Both edit texts share setOnTouchEdiTextView, so
        // that method must tell them apart by the View it receives.
        view4 = Utils.findRequiredView(source, R.id.mEditTextWareHouseName, "field 'mEditTextWareHouseName', method 'onWareHouseNameChanged', and method 'setOnTouchEdiTextView'");
        target.mEditTextWareHouseName = Utils.castView(view4, R.id.mEditTextWareHouseName, "field 'mEditTextWareHouseName'", EditText.class);
        wareHouseNameView = view4;
        wareHouseNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onWareHouseNameChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view4).addTextChangedListener(wareHouseNameWatcher);
        view4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                boolean res;
                res = target.setOnTouchEdiTextView(p0, p1);
                return res;
            }
        });
        // The remaining views are plain fields with no listeners.
        target.recyclerViewWareHouseList = Utils.findRequiredViewAsType(source, R.id.recyclerViewWareHouseList, "field 'recyclerViewWareHouseList'", RecyclerView.class);
        target.mEditTextOrderName = Utils.findRequiredViewAsType(source, R.id.mEditTextOrderName, "field 'mEditTextOrderName'", EditText.class);
        target.recyclerViewOrderListList = Utils.findRequiredViewAsType(source, R.id.recyclerViewOrderListList, "field 'recyclerViewOrderListList'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
