/*
 * Looks up each view the fragment binds in the inflated layout and stores it in the fragment's
 * matching field. ButterKnife.bind in HistoryJoinFragment.onCreateView leads to this class, and
 * the fields must not be private because they are assigned from here.
 */
package com.mirirex.module.activity.reports.route_join.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class HistoryJoinFragment_ViewBinding implements Unbinder {

        /**
         * Each findRequiredViewAsType call finds the view by id and casts it to the given class.
         * If the id is missing from the layout it fails, and the quoted field name appears in the
         * error; a view of the wrong type fails the cast.
         */
        public HistoryJoinFragment_ViewBinding(HistoryJoinFragment target, View source) {
            target.mEditTextEmpName = Utils.findRequiredViewAsType(source, R.id.mEditTextEmpName, "field 'mEditTextEmpName'", EditText.class);
            target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
              target.mEdiTextFromDate = Utils.findRequiredViewAsType(source, R.id.mEdiTextFromDate, "field 'mEdiTextFromDate'", EditText.class);
            target.mEditTextToDate = Utils.findRequiredViewAsType(source, R.id.mEditTextToDate, "field 'mEditTextToDate'", EditText.class);
            target.dateContainer = Utils.findRequiredViewAsType(source, R.id.dateContainer, "field 'dateContainer'", LinearLayout.class);
            target.mButtonProceed = Utils.findRequiredViewAsType(source, R.id.mButtonProceed, "field 'mButtonProceed'", Button.class);
            target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
        }
    
  /**
   * Clears none of the assigned fields, so they keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
