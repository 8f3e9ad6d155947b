/*
 * Connects ProductMonthlyReportFragment's layout to the fragment and later disconnects it. The
 * constructor stores each looked-up view in a fragment field, then attaches text watchers and
 * focus, touch and click listeners that forward to the fragment's handlers. The four text watchers
 * are also kept in fields, because removing one needs the same instance. unbind undoes all of this
 * once: it removes or clears every listener it attached, then nulls the fragment's view fields, so
 * it must run while those fields still hold the views.
 */
package com.mirirex.module.activity.reports.productreport;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import app.mvp.view.LocationCallback;
import app.mvp.view.TeamCallback;
import app.mvp.view.TeamMemberCallback;
import app.mvp.view.TrackMembersCallback;
import app.mvp.view.TrackingCallback;
import com.mirirex.R;
import com.mirirex.module.activity.addproduct.AddProductPresenter;
import com.mirirex.module.activity.addproduct.AddProductView;
import com.mirirex.module.activity.addproduct.StringHolder;
import com.mirirex.module.activity.productcatalog.ProductCatalogPresenter;
import com.mirirex.module.activity.productcatalog.ProductCatalogView;
import com.mirirex.module.adapter.ClientNamesAdapter;
import com.mirirex.module.adapter.ProductCategoryAdapter;
import com.mirirex.module.adapter.TrackTeamAdapter;
import com.mirirex.module.adapter.TrackTeamMemberAdapter;
import com.mirirex.module.adapter.datamodel.IndividualTrackTeamMembers;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.module.adapter.datamodel.ProductCatalog;
import com.mirirex.module.adapter.datamodel.Team;
import com.mirirex.module.adapter.datamodel.TeamMembers;
import com.mirirex.module.adapter.datamodel.UnitOfMeasurement;
import com.mirirex.mvp.model.ClientListModel;
import com.mirirex.mvp.model.EmployeeMontlyReportModel;
import com.mirirex.mvp.model.IndividualTrackTeamMemberModel;
import utils.AppUtils;
import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ProductMonthlyReportFragment's views and routes their events to its handlers (written by hand, in the form of
 * the committed bindings).
 */
public class ProductMonthlyReportFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null here makes any later unbind
   * call return at once.
   */
  private ProductMonthlyReportFragment target;

  /**
   * The watcher instances are kept because TextView.removeTextChangedListener removes by identity,
   * and a new anonymous watcher would not match.
   */
  private TextWatcher storeNameWatcher;

  private TextWatcher teamWatcher;

  private TextWatcher productGroupWatcher;

  private TextWatcher memberNameWatcher;

  public ProductMonthlyReportFragment_ViewBinding(final ProductMonthlyReportFragment target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view has another type, naming the quoted field in the message. Every field here is therefore
    // required by the layout.
    target.etInputLayout1 = Utils.findRequiredViewAsType(source, R.id.etInputLayout1, "field 'etInputLayout1'", TextInputLayout.class);
    target.etInputLayout3 = Utils.findRequiredViewAsType(source, R.id.etInputLayout3, "field 'etInputLayout3'", TextInputLayout.class);
    target.etInputLayout2 = Utils.findRequiredViewAsType(source, R.id.etInputLayout2, "field 'etInputLayout2'", TextInputLayout.class);
    target.etInputLayout4 = Utils.findRequiredViewAsType(source, R.id.etInputLayout4, "field 'etInputLayout4'", TextInputLayout.class);
    // The recycler views and labels get no listener here; they are only stored for the fragment's
    // use.
    target.recyclerViewMembers = Utils.findRequiredViewAsType(source, R.id.recyclerViewMembers, "field 'recyclerViewMembers'", RecyclerView.class);
    target.mEditTextTeam = Utils.findRequiredViewAsType(source, R.id.mEditTextTeam, "field 'mEditTextTeam'", EditText.class);
    target.mEditTextMemberName = Utils.findRequiredViewAsType(source, R.id.mEditTextMemberName, "field 'mEditTextMemberName'", EditText.class);
    target.recyclerViewStore = Utils.findRequiredViewAsType(source, R.id.recyclerViewStore, "field 'recyclerViewStore'", RecyclerView.class);
    target.recyclerViewTeam = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeam, "field 'recyclerViewTeam'", RecyclerView.class);
    target.lblTeamMember = Utils.findRequiredViewAsType(source, R.id.lblTeamMember, "field 'lblTeamMember'", TextView.class);
    target.lblTeam = Utils.findRequiredViewAsType(source, R.id.lblTeam, "field 'lblTeam'", TextView.class);
    target.mEditTextStoreName = Utils.findRequiredViewAsType(source, R.id.mEditTextStoreName, "field 'mEditTextStoreName'", EditText.class);
    target.mEditTextProductGroup = Utils.findRequiredViewAsType(source, R.id.mEditTextProductGroup, "field 'mEditTextProductGroup'", EditText.class);
    target.recyclerViewProductGroup = Utils.findRequiredViewAsType(source, R.id.recyclerViewProductGroup, "field 'recyclerViewProductGroup'", RecyclerView.class);
    target.mEdiTextFromDate = Utils.findRequiredViewAsType(source, R.id.mEdiTextFromDate, "field 'mEdiTextFromDate'", EditText.class);
    target.mEditTextToDate = Utils.findRequiredViewAsType(source, R.id.mEditTextToDate, "field 'mEditTextToDate'", EditText.class);
    target.mButtonProceed = Utils.findRequiredViewAsType(source, R.id.mButtonProceed, "field 'mButtonProceed'", Button.class);
    // The assignment inside the call stores the watcher in its field and passes it on in one step,
    // which is what lets unbind remove this exact instance.
    view = Utils.findRequiredView(source, R.id.mEditTextStoreName, "method 'searchStoreName'");
    ((android.widget.TextView) view).addTextChangedListener(storeNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards, with the text, the start of the change, the count replaced
        // and the count inserted; pasting "ab" into an empty field gives start 0, before 0, count
        // 2.
        target.searchStoreName(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    // Team search text goes to onTeamNameSearch, and its watcher is kept as teamWatcher for
    // unbind.
    view = Utils.findRequiredView(source, R.id.mEditTextTeam, "method 'onTeamNameSearch'");
    ((android.widget.TextView) view).addTextChangedListener(teamWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTeamNameSearch(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditTextProductGroup, "method 'searchProductCategory'");
    ((android.widget.TextView) view).addTextChangedListener(productGroupWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Typing in the product group field goes to searchProductCategory with the same four
        // arguments.
        target.searchProductCategory(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    // The store, product group, team and member fields share one focus handler, which receives the
    // view and true on gaining focus or false on losing it. Each view takes one focus listener,
    // and each of these four is set only once.
    view = Utils.findRequiredView(source, R.id.mEditTextStoreName, "method 'onCompanyAddressSearch'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCompanyAddressSearch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditTextProductGroup, "method 'onCompanyAddressSearch'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCompanyAddressSearch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditTextTeam, "method 'onCompanyAddressSearch'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCompanyAddressSearch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditTextMemberName, "method 'onCompanyAddressSearch'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCompanyAddressSearch(p0, p1);
      }
    });
    // The member field gets its watcher last. addTextChangedListener adds to earlier watchers
    // instead of replacing them, and this is the only watcher on that field.
    view = Utils.findRequiredView(source, R.id.mEditTextMemberName, "method 'onTeamMemberSearch'");
    ((android.widget.TextView) view).addTextChangedListener(memberNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTeamMemberSearch(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    // Six fields share setOnTouchEdiTextView, and each gets it once as its only touch listener.
    // The handler's return value goes back to Android, where true consumes the touch before the
    // EditText handles it and false lets normal editing go on.
    view = Utils.findRequiredView(source, R.id.mEditTextStoreName, "method 'setOnTouchEdiTextView'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouchEdiTextView(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditTextProductGroup, "method 'setOnTouchEdiTextView'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouchEdiTextView(p0, p1);
      }
    });
    // The date fields use the same touch handler as the search fields, so that handler must deal
    // with all six views passed to it.
    view = Utils.findRequiredView(source, R.id.mEdiTextFromDate, "method 'setOnTouchEdiTextView'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouchEdiTextView(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditTextToDate, "method 'setOnTouchEdiTextView'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouchEdiTextView(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditTextTeam, "method 'setOnTouchEdiTextView'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouchEdiTextView(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditTextMemberName, "method 'setOnTouchEdiTextView'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouchEdiTextView(p0, p1);
      }
    });
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, and re-enables clicks after a post to the main thread. onViewClicked takes no
    // view, because only the proceed button calls it.
    view = Utils.findRequiredView(source, R.id.mButtonProceed, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second unbind a no-op, since it finds
    // null and returns at the check below.
    ProductMonthlyReportFragment target = this.target;
    if (target == null) return;
    this.target = null;

    // Listeners are removed first, because the field-nulling block below would leave no way to
    // reach the views. Passing null clears the focus and touch listeners, while the watchers need
    // their stored instance.
    target.mEditTextStoreName.removeTextChangedListener(storeNameWatcher);
    target.mEditTextStoreName.setOnFocusChangeListener(null);
    target.mEditTextStoreName.setOnTouchListener(null);
    target.mEditTextTeam.removeTextChangedListener(teamWatcher);
    target.mEditTextTeam.setOnFocusChangeListener(null);
    target.mEditTextTeam.setOnTouchListener(null);
    target.mEditTextProductGroup.removeTextChangedListener(productGroupWatcher);
    target.mEditTextProductGroup.setOnFocusChangeListener(null);
    target.mEditTextProductGroup.setOnTouchListener(null);
    target.mEditTextMemberName.removeTextChangedListener(memberNameWatcher);
    target.mEditTextMemberName.setOnFocusChangeListener(null);
    target.mEditTextMemberName.setOnTouchListener(null);
    // The date fields and the proceed button only had touch or click listeners, so clearing those
    // is enough.
    target.mEdiTextFromDate.setOnTouchListener(null);
    target.mEditTextToDate.setOnTouchListener(null);
    target.mButtonProceed.setOnClickListener(null);
    // Dropping the watcher references releases the anonymous objects, which hold the fragment as
    // their captured target.
    storeNameWatcher = null;
    teamWatcher = null;
    productGroupWatcher = null;
    memberNameWatcher = null;

    // Nulling the fields lets the fragment release these views, and any fragment code that reads
    // them after unbind will see null.
    target.etInputLayout1 = null;
    target.etInputLayout3 = null;
    target.etInputLayout2 = null;
    target.etInputLayout4 = null;
    target.recyclerViewMembers = null;
    target.mEditTextTeam = null;
    target.mEditTextMemberName = null;
    target.recyclerViewStore = null;
    target.recyclerViewTeam = null;
    target.lblTeamMember = null;
    target.lblTeam = null;
    target.mEditTextStoreName = null;
    target.mEditTextProductGroup = null;
    target.recyclerViewProductGroup = null;
    target.mEdiTextFromDate = null;
    target.mEditTextToDate = null;
    target.mButtonProceed = null;
  }
}
