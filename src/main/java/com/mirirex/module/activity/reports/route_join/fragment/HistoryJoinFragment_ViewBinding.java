package com.mirirex.module.activity.reports.route_join.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.b_2;

import com.mirirex.R;

/**
 * Assigns the seven view fields of HistoryJoinFragment by layout id and class. A field added to
 * the fragment needs a matching line here.
 */
public class HistoryJoinFragment_ViewBinding implements Unbinder {

        /**
         * The fields are written directly from this class, so they must not be private in the
         * fragment.
         */
        public HistoryJoinFragment_ViewBinding(HistoryJoinFragment target, View source) {
            target.mEditTextEmpName = b_2.d(source, R.id.mEditTextEmpName, "field 'mEditTextEmpName'", EditText.class);
            target.recyclerView = b_2.d(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
              target.mEdiTextFromDate = b_2.d(source, R.id.mEdiTextFromDate, "field 'mEdiTextFromDate'", EditText.class);
            target.mEditTextToDate = b_2.d(source, R.id.mEditTextToDate, "field 'mEditTextToDate'", EditText.class);
            target.dateContainer = b_2.d(source, R.id.dateContainer, "field 'dateContainer'", LinearLayout.class);
            target.mButtonProceed = b_2.d(source, R.id.mButtonProceed, "field 'mButtonProceed'", Button.class);
            target.imgClose = b_2.d(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
        }
    }
