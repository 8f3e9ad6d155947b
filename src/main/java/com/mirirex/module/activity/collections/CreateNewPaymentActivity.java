/*
 * Form for recording a client payment or, when opened with the updatePaymentDetails extra, for
 * editing an existing one. Touching the client or payment mode field loads a list from the server,
 * and touching the date field opens a date picker. Choosing a list entry fills the field and hides
 * the list through onNameSelected or onItemSelected. The save button validates the input, builds a
 * PaymentRequest from the field texts plus the ids held in fields, and sends it through Retrofit.
 * showProgress and hideProgress swap the button for a spinner while the call runs, and a success
 * closes the screen.
 */
package com.mirirex.module.activity.collections;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.mirirex.R;
import com.mirirex.module.adapter.ClientNamesAdapter;
import com.mirirex.module.adapter.datamodel.Location;
import com.mirirex.module.adapter.datamodel.User;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import utils.AppUtils;

/**
 * Receives picks from both lists: client names through ClientNamesAdapter.onSelectedName and
 * payment modes through PaymentModesAdapter.ItemClickListener.
 */
public class CreateNewPaymentActivity extends AppCompatActivity implements ClientNamesAdapter.onSelectedName, PaymentModesAdapter.ItemClickListener {
  @BindView(R.id.tvToolbarTitle)
  TextView tvToolbarTitle;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.mEditSelectClient)
  EditText mEditSelectClient;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.recyclerViewPayment)
  RecyclerView recyclerViewPayment;
  @BindView(R.id.mEditTextAmount)
  EditText mEditTextAmount;
  @BindView(R.id.mEditTextPaymentMode)
  EditText mEditTextPaymentMode;
  @BindView(R.id.mEditTextChequeNo)
  EditText mEditTextChequeNo;
  @BindView(R.id.mEditTextTellerNo)
  EditText mEditTextTellerNo;
  @BindView(R.id.mEditTextPaymentDate)
  EditText mEditTextPaymentDate;
  @BindView(R.id.mButtonSave1)
  Button mButtonSave1;
  @BindView(R.id.progressBar)
  ProgressBar progressBar;
  @BindView(R.id.mTextViewCurrency)
  TextView mTextViewCurrency;
  /**
   * companyId and userId come from preferences in onCreate. clientId comes from the update intent
   * or from the client picked in onNameSelected, and in create mode it stays null until a client
   * is picked.
   */
  String companyId;
  String userId;
  String clientId;

  /**
   * These are never assigned and so hold 0. The date picker's initial date is replaced by today
   * through updateDate right after the dialog is built.
   */
  private int year;
  private int month;
  private int day;

  /**
   * isUpdate chooses updatePayment over submitPayment, and it also sets the toolbar title.
   * paymentId goes only into update requests and is 0 when the PaymentId extra is missing.
   */
  boolean isUpdate = false;
  int paymentId;
  /**
   * Holds the last client list received; each fetch replaces it.
   */
  ArrayList<Location> locations;
  ApiInterface apiInterface;
  String currencySymbol;

  /**
   * Makes the list visible first and then attaches a new adapter on every client fetch, with this
   * activity as the selection callback.
   */
  private void showClients(ArrayList<Location> client_list) {
      recyclerView.setVisibility(View.VISIBLE);
      try {
        ClientNamesAdapter adapter = new ClientNamesAdapter(this, client_list,this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
      } catch (Exception e) {
        Log.e("Exception ", e.getMessage());
      }
  }
  /**
   * An empty list hides the list and shows a message, but an empty adapter is still attached.
   */
  private void showPaymentModes(ArrayList<PaymentMode> payment_modes) {
    try {
      if(payment_modes.isEmpty()){
        recyclerViewPayment.setVisibility(View.GONE);
        AppUtils.showMessage(this,"Payment mode not available");
      }else{
        recyclerViewPayment.setVisibility(View.VISIBLE);
      }

      PaymentModesAdapter adapter = new PaymentModesAdapter(this, payment_modes,this);
      RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
      recyclerViewPayment.setLayoutManager(mLayoutManager);
      recyclerViewPayment.setAdapter(adapter);
    } catch (Exception e) {
      Log.e("Exception ", e.getMessage());
    }
  }
  /**
   * Runs only after the save handler found both the amount and the date non-empty.
   */
  private void submitPayment() {

    String teller_no, cheque_no, payment_date, payment_mode, remarks;
    double amount;
    teller_no = mEditTextTellerNo.getText().toString();
    cheque_no = mEditTextChequeNo.getText().toString();
    // The amount is parsed as a double and later sent back as text, so "50" goes out as "50.0".
    // Text such as "1,000" throws NumberFormatException here, before any request is made.
    amount = Double.parseDouble(mEditTextAmount.getText().toString());
    payment_mode = mEditTextPaymentMode.getText().toString();
    payment_date = mEditTextPaymentDate.getText().toString();
    remarks = "";

    PaymentRequest request = new PaymentRequest();
    request.setCompanyId(companyId);
    request.setClientId(clientId);
    request.setRemarks(remarks);
    request.setUserId(userId);
    request.setAmount(String.valueOf(amount));
    request.setPaymentMode(payment_mode);
    request.setTellerNo(teller_no);
    request.setChequeNo(cheque_no);
    request.setPaymentDate(payment_date);
    // With the save button hidden, a second tap cannot send a duplicate request until a callback
    // calls hideProgress.
    showProgress();
    apiInterface.createPayment(request).enqueue(new Callback<String>() {
      @Override
      public void onResponse(Call<String> call, retrofit2.Response<String> response) {
        // Only a successful response closes the screen.
        hideProgress();
        if (!response.isSuccessful()) {
          Toast.makeText(CreateNewPaymentActivity.this, "Payment not saved", Toast.LENGTH_SHORT).show();
          return;
        }
        Toast.makeText(CreateNewPaymentActivity.this, "Payment Saved", Toast.LENGTH_SHORT).show();
        onBackPressed();
      }

      @Override
      public void onFailure(Call<String> call, Throwable t) {
        // A plain-text reply such as "Payment Success" fails the JSON conversion and lands here
        // too; only a network error means nothing was stored.
        if (t instanceof IOException) {
          Toast.makeText(CreateNewPaymentActivity.this, "Payment not saved", Toast.LENGTH_SHORT).show();
          hideProgress();
          return;
        }
        Toast.makeText(CreateNewPaymentActivity.this, "Payment Updated", Toast.LENGTH_SHORT).show();
        hideProgress();
        onBackPressed();
      }
    });
  }
  /**
   * Sends the company id inside a Response object. A successful reply with no mode list is turned
   * into an empty list, so showPaymentModes shows its "not available" message. A failed status or
   * a network error changes nothing on screen.
   */
  private void fetchPaymentModes(String companyId) {
    Response response = new Response();
    response.setCompany_id(companyId);
    apiInterface.getPaymentModes(response).enqueue(new Callback<Response>() {
      @Override
      public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
        if (response.isSuccessful()) {
          ArrayList<PaymentMode> payment_mode_list = response.body().getPaymentModeList();
          if (payment_mode_list == null) {
            payment_mode_list = new ArrayList<>();
          }
          showPaymentModes(payment_mode_list);
        }

      }

      @Override
      public void onFailure(Call<Response> call, Throwable t) {

      }
    });
  }
  /**
   * Works like submitPayment but also adds paymentId and calls the update endpoint. The save
   * handler checks only the amount in this mode, so the date may be sent empty.
   */
  private void updatePayment() {

    String teller_no, cheque_no, payment_date, payment_mode, remarks;
    double amount;
    teller_no = mEditTextTellerNo.getText().toString();
    cheque_no = mEditTextChequeNo.getText().toString();
    amount = Double.parseDouble(mEditTextAmount.getText().toString());
    payment_mode = mEditTextPaymentMode.getText().toString();
    payment_date = mEditTextPaymentDate.getText().toString();
    remarks = "";

    PaymentRequest request = new PaymentRequest();
    request.setCompanyId(companyId);
    request.setClientId(clientId);
    request.setRemarks(remarks);
    request.setUserId(userId);
    // paymentId is an int from the intent, so 42 is sent as "42".
    request.setPaymentId(String.valueOf(paymentId));
    request.setAmount(String.valueOf(amount));
    request.setPaymentMode(payment_mode);
    request.setTellerNo(teller_no);
    request.setChequeNo(cheque_no);
    request.setPaymentDate(payment_date);
    showProgress();
    apiInterface.updatePayment(request).enqueue(new Callback<String>() {
      @Override
      public void onResponse(Call<String> call, retrofit2.Response<String> response) {
        hideProgress();
        if (!response.isSuccessful()) {
          Toast.makeText(CreateNewPaymentActivity.this, "Payment not updated", Toast.LENGTH_SHORT).show();
          return;
        }
        Toast.makeText(CreateNewPaymentActivity.this, "Payment Updated", Toast.LENGTH_SHORT).show();
        onBackPressed();
      }

      @Override
      public void onFailure(Call<String> call, Throwable t) {
        // A plain-text reply such as "Payment Success" fails the JSON conversion and lands here
        // too; only a network error means nothing was stored.
        if (t instanceof IOException) {
          Toast.makeText(CreateNewPaymentActivity.this, "Payment not updated", Toast.LENGTH_SHORT).show();
          hideProgress();
          return;
        }
        Toast.makeText(CreateNewPaymentActivity.this, "Payment Updated", Toast.LENGTH_SHORT).show();
        hideProgress();
        onBackPressed();
      }
    });
  }

  /**
   * Sends the employee and company ids. Only a successful reply with a body and a non-null
   * location list replaces locations and shows the list; anything else leaves the screen as it
   * was.
   */
  public void fetchClients(String userId, String companyId) {
    try {
      Response response = new Response();
      response.setEmpId(userId);
      response.setCompanyId(companyId);
      apiInterface.getClientList(response).enqueue(new Callback<User>() {
        @Override
        public void onResponse(Call<User> call, retrofit2.Response<User> response) {
          if (response.isSuccessful() && response.body() != null && response.body().getLocationArrayList() != null) {
            ArrayList<Location> client_list = response.body().getLocationArrayList();
            if (client_list != null) {
              locations = client_list;
              showClients(locations);
            }
          }
        }

        @Override
        public void onFailure(Call<User> call, Throwable t) {

        }
      });
    } catch (Exception e) {
      Log.e("Exception ", e.getMessage());
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_create_new_payment);
    ButterKnife.bind(this);
    Intent intent = getIntent();
    // The presence of updatePaymentDetails alone switches to update mode. PaymentId and ClientId
    // are read alongside it and default to 0 and null.
    if (intent.hasExtra("updatePaymentDetails")) {
      isUpdate = true;
      paymentId = intent.getIntExtra("PaymentId", 0);
      clientId = intent.getStringExtra("ClientId");
      int order_id = intent.getIntExtra("OrderId", 0);
    }

    setSupportActionBar(toolbar);
    getSupportActionBar().setTitle("");
    tvToolbarTitle.setVisibility(View.VISIBLE);
    tvToolbarTitle.setText(isUpdate ? "UPDATE PAYMENT" : "Create New Payment");
    tvToolbarTitle.setTextColor(getResources().getColor(R.color.white));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);

    // Every request goes through apiInterface, so it must exist before any touch or save handler
    // runs.
    apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
    userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
    // The stored currency symbol is shown beside the amount field.
    currencySymbol = (String) AppUtils.getPreference(this, "CURRENCY_SYMBOL", 2);
    int  companyType = (int) AppUtils.getPreference(this, "COMPANY_TYPE", 1);
    mTextViewCurrency.setText(currencySymbol);
  }

  @Override
  public void onNameSelected(String selectedName,String customerID,String companyAddress, String locationId,String companyType) {
    this.clientId = customerID;
    mEditSelectClient.setText(selectedName);
    recyclerView.setVisibility(View.GONE);
  }
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    } else
      return super.onOptionsItemSelected(item);
    return true;
  }

  @OnClick(R.id.mButtonSave1)
  public void onViewClicked(View view) {
    // The handler is bound to one button only, so just the first case can be reached.
    switch (view.getId()) {

      case R.id.mButtonSave1:

        if (isUpdate) {
          if (!mEditTextAmount.getText().toString().isEmpty()) {
            updatePayment();
          } else {
            Toast.makeText(this,"Please enter amount",Toast.LENGTH_SHORT).show();
          }
        } else {
          // In create mode the amount is checked first, then the date. Update mode checks only the
          // amount.
          if (!mEditTextAmount.getText().toString().isEmpty()) {
            if (!mEditTextPaymentDate.getText().toString().isEmpty()) {
              submitPayment();
            }else{
              Toast.makeText(this,"Please select date",Toast.LENGTH_SHORT).show();

            }
          }else{
            Toast.makeText(this,"Please enter amount",Toast.LENGTH_SHORT).show();

          }
        }

        break;
      default:
        break;
    }
  }
  @SuppressLint("ClickableViewAccessibility")
  @OnTouch({R.id.mEditTextPaymentDate,R.id.mEditSelectClient,R.id.mEditTextPaymentMode})
  public boolean onTouchDate(View view, MotionEvent motionEvent) {
    try {

      if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
        switch (view.getId()) {
          case R.id.mEditSelectClient:
            // The client list is fetched from the server again on every tap.
            fetchClients(userId, companyId);
            break;
          case R.id.mEditTextPaymentDate:
            DatePickerDialog datePickerDialog = new DatePickerDialog(this
                    , new DatePickerDialog.OnDateSetListener() {
              @Override
              public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
                // The picker's month is zero-based and nothing is zero-padded, so dayOfMonth 5 and
                // monthOfYear 2 give "5-3-" followed by the year.
                String date = dayOfMonth + "-" + (monthOfYear + 1) + "-" + myyear;
                mEditTextPaymentDate.setText(date);
              }
            }, year, month, day);

            final Calendar calendar = Calendar.getInstance();

            // Opens the dialog on today's date, not on the unset year, month and day fields.
            datePickerDialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            // Dates before today cannot be picked
            datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
            calendar.add(Calendar.YEAR, 0);

            datePickerDialog.show();
            mEditTextPaymentDate.requestFocus();
            mEditTextPaymentDate.selectAll();
            break;
          case R.id.mEditTextPaymentMode :
            // Payment modes are fetched again on every tap, and the chosen mode comes back through
            // onItemSelected.
            fetchPaymentModes(companyId);

            break;
        }
      }
    } catch (Exception e) {
      Log.e("Exception ", e.getMessage());
    }
    return true;
  }
  /**
   * hideProgress and showProgress always toggle the spinner and the save button in opposite
   * directions, so exactly one of them is visible.
   */
  public void hideProgress() {
    progressBar.setVisibility(View.GONE);
    mButtonSave1.setVisibility(View.VISIBLE);
  }

  public void showProgress() {
    progressBar.setVisibility(View.VISIBLE);
    mButtonSave1.setVisibility(View.GONE);
  }

  @Override
  public void onItemSelected(String item) {
    // Only the exact text "CHEQUE" shows the cheque number field. Any other mode hides it, but the
    // field's text is still read when the request is built.
    if(item.equals("CHEQUE")){
      mEditTextChequeNo.setVisibility(View.VISIBLE);
    }else{
      mEditTextChequeNo.setVisibility(View.GONE);
    }

    mEditTextPaymentMode.setText(item);
    recyclerViewPayment.setVisibility(View.GONE);
  }
}
