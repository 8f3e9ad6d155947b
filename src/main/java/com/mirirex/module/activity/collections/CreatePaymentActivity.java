/*
 * Screen for entering a payment and sending it to the server, either as a new payment or, when the
 * starting intent carries the update extra, as an update of an existing one. onCreate binds the
 * views, reads company, user and currency from preferences and creates the API service. Taps on
 * the client and payment mode fields fetch lists from the server into two RecyclerViews, whose
 * adapters call back onNameSelected and onItemSelected to fill those fields. The save button
 * checks the input, then savePayment or updatePayment builds a PaymentRequest from the field texts
 * and the stored ids. showProgress and hideProgress swap the progress bar with the save button
 * around each request.
 */
package com.mirirex.module.activity.collections;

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
import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

public class CreatePaymentActivity extends AppCompatActivity implements ClientNamesAdapter.onSelectedName, PaymentModesAdapter.ItemClickListener {

  /**
   * Read from the "PaymentId" extra in update mode, 0 if that extra is absent; only updatePayment
   * sends it.
   */
  int paymentId;

  @BindView(R.id.mEditSelectClient)
  EditText mEditSelectClient;

  @BindView(R.id.mButtonSave1)
  Button mButtonSave1;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.tvToolbarTitle)
  TextView tvToolbarTitle;

  @BindView(R.id.mEditTextTellerNo)
  EditText mEditTextTellerNo;

  @BindView(R.id.mEditTextChequeNo)
  EditText mEditTextChequeNo;

  @BindView(R.id.mEditTextPaymentMode)
  EditText mEditTextPaymentMode;

  @BindView(R.id.mEditTextAmount)
  EditText mEditTextAmount;

  @BindView(R.id.mTextViewCurrency)
  TextView mTextViewCurrency;

  @BindView(R.id.mEditTextPaymentDate)
  EditText mEditTextPaymentDate;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.recyclerViewPayment)
  RecyclerView recyclerViewPayment;

  @BindView(R.id.progressBar)
  ProgressBar progressBar;

  /**
   * Never assigned in this class, so the date dialog is built with 0 values and then moved to
   * today by updateDate.
   */
  private int pickerYear;
  private int pickerMonth;
  private int pickerDay;


  /**
   * Set from the "ClientId" extra in update mode or by onNameSelected; otherwise null and sent as is.
   */
  String clientId;

  /**
   * companyId and userId come from preferences in onCreate and go into every request; userId is
   * also sent as the employee id when clients are loaded.
   */
  String companyId;

  String userId;

  /**
   * Only shown beside the amount; it is not part of the payment request.
   */
  String currencySymbol;

  /**
   * Last client list received; replaced on each successful load.
   */
  ArrayList<Location> locations;
  /**
   * Created in onCreate; every network method uses it, so none of them may run before onCreate.
   */
  ApiInterface apiService;

  /**
   * Chooses the toolbar title, the input checks in onViewClicked and whether saving calls
   * updatePayment or savePayment.
   */
  boolean isUpdate = false;

  private void showClients(final ArrayList<Location> clients) {

    // The list is made visible before the adapter is set; onNameSelected hides it again after a
    // pick.
    recyclerView.setVisibility(View.VISIBLE);
    try {
      // Passing this activity as the listener makes a tap on a name call onNameSelected.
      final ClientNamesAdapter adapter =
          new ClientNamesAdapter(CreatePaymentActivity.this, clients, CreatePaymentActivity.this);
      final LinearLayoutManager linearLayoutManager =
          new LinearLayoutManager(CreatePaymentActivity.this);
      recyclerView.setLayoutManager(linearLayoutManager);
      recyclerView.setAdapter(adapter);
    } catch (Exception e) {
      Log.e("Exception ", e.getMessage());
    }
  }


  private void showPaymentModes(final ArrayList<PaymentMode> paymentModes) {


    try {
      // An empty list hides the view and shows a message, but the empty adapter is still attached
      // below, replacing any earlier list.
      if (paymentModes.isEmpty()) {
        recyclerViewPayment.setVisibility(View.GONE);
        AppUtils.showMessage(CreatePaymentActivity.this, "Payment mode not available");
      } else {
        recyclerViewPayment.setVisibility(View.VISIBLE);
      }

      // This activity is the item listener, so choosing a mode calls onItemSelected.
      final PaymentModesAdapter adapter =
          new PaymentModesAdapter(CreatePaymentActivity.this, paymentModes, CreatePaymentActivity.this);
      final LinearLayoutManager linearLayoutManager =
          new LinearLayoutManager(CreatePaymentActivity.this);
      recyclerViewPayment.setLayoutManager(linearLayoutManager);
      recyclerViewPayment.setAdapter(adapter);
    } catch (Exception e) {
      Log.e("Exception ", e.getMessage());
    }
  }

  private void savePayment() {

    String tellerNo = mEditTextTellerNo.getText().toString();
    String chequeNo = mEditTextChequeNo.getText().toString();
    // The amount is parsed and written back as a double, so "12" is sent as "12.0"; text that is
    // not a number throws NumberFormatException here, before showProgress, so the save button
    // stays visible.
    double amount = Double.parseDouble(mEditTextAmount.getText().toString());
    String paymentMode = mEditTextPaymentMode.getText().toString();
    String paymentDate = mEditTextPaymentDate.getText().toString();

    PaymentRequest request = new PaymentRequest();
    request.setCompanyId(companyId);
    request.setClientId(clientId);
    // Remarks are always sent empty; this screen has no field for them.
    request.setRemarks("");
    request.setUserId(userId);
    request.setAmount(String.valueOf(amount));
    request.setPaymentMode(paymentMode);
    request.setTellerNo(tellerNo);
    request.setChequeNo(chequeNo);
    request.setPaymentDate(paymentDate);

    // Hiding the save button keeps it from being pressed again until a callback calls
    // hideProgress.
    showProgress();

    Call<String> call = apiService.createPayment(request);
    call.enqueue(new Callback<String>() {
      @Override
      public void onResponse(Call<String> call, retrofit2.Response<String> response) {
        Log.i("Response", String.valueOf(response.body()));
        hideProgress();
        if (response.isSuccessful()) {
          // Only a successful response with a body leaves the screen. Any other response brings
          // the save button back.
          if (response.body() != null) {
            Toast.makeText(CreatePaymentActivity.this, "Payment Saved", Toast.LENGTH_SHORT).show();
            // With onBackPressed not overridden here, this finishes the screen and returns to the
            // one that started it.
            onBackPressed();
          } else {
            Log.i("onEmptyResponse", "Returned empty response");
          }
        }
      }

      @Override
      public void onFailure(Call<String> call, Throwable throwable) {
        // A plain-text reply such as "Payment Success" fails the JSON conversion and lands here
        // too; only a network error means nothing was stored.
        if (throwable instanceof IOException) {
          Toast.makeText(CreatePaymentActivity.this, "Payment not saved", Toast.LENGTH_SHORT).show();
          hideProgress();
          return;
        }
        Toast.makeText(CreatePaymentActivity.this, "Payment Saved", Toast.LENGTH_SHORT).show();
        hideProgress();
        onBackPressed();
      }
    });
  }

  private void loadPaymentModes(String companyId) {


    // A Response object serves as the request body here, carrying only the company id.
    Response request = new Response();
    request.setCompany_id(companyId);

    Call<Response> call = apiService.getPaymentModes(request);
    call.enqueue(new Callback<Response>() {
      @Override
      public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
        if (response.isSuccessful()) {
          // A null list becomes an empty one, so showPaymentModes shows its "not available"
          // message.
          ArrayList<PaymentMode> items = response.body().getPaymentModeList();
          if (items == null) {
            items = new ArrayList<>();
          }
          showPaymentModes(items);
        }
      }

      // A failed request leaves the payment mode list as it was and shows nothing to the user.
      @Override
      public void onFailure(Call<Response> call, Throwable throwable) {

      }
    });
  }


  /**
   * Same request as savePayment plus the payment id. Only a successful response closes the screen.
   */
  private void updatePayment() {

    String tellerNo = mEditTextTellerNo.getText().toString();
    String chequeNo = mEditTextChequeNo.getText().toString();
    // Parsed the same way as in savePayment: "12" is sent as "12.0", and non-numeric text throws
    // before showProgress.
    double amount = Double.parseDouble(mEditTextAmount.getText().toString());
    String paymentMode = mEditTextPaymentMode.getText().toString();
    String paymentDate = mEditTextPaymentDate.getText().toString();

    PaymentRequest request = new PaymentRequest();
    request.setCompanyId(companyId);
    request.setClientId(clientId);
    request.setRemarks("");
    request.setUserId(userId);
    // A paymentId of 0, from a missing extra, is sent as "0".
    request.setPaymentId(String.valueOf(paymentId));
    request.setAmount(String.valueOf(amount));
    request.setPaymentMode(paymentMode);
    request.setTellerNo(tellerNo);
    request.setChequeNo(chequeNo);
    request.setPaymentDate(paymentDate);

    showProgress();

    Call<String> call = apiService.updatePayment(request);
    call.enqueue(new Callback<String>() {
      @Override
      public void onResponse(Call<String> call, retrofit2.Response<String> response) {
        // Unlike savePayment, any successful status closes the screen even when the body is null;
        // an error status shows a toast and keeps the screen open.
        hideProgress();
        if (response.isSuccessful()) {
          Toast.makeText(CreatePaymentActivity.this, "Payment Updated", Toast.LENGTH_SHORT).show();
          onBackPressed();
        } else {
          Toast.makeText(CreatePaymentActivity.this, "Payment not updated", Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onFailure(Call<String> call, Throwable throwable) {
        // A plain-text reply such as "Payment Success" fails the JSON conversion and lands here
        // too; only a network error means nothing was stored.
        if (throwable instanceof IOException) {
          Toast.makeText(CreatePaymentActivity.this, "Payment not updated", Toast.LENGTH_SHORT).show();
          hideProgress();
          return;
        }
        Toast.makeText(CreatePaymentActivity.this, "Payment updated", Toast.LENGTH_SHORT).show();
        hideProgress();
        onBackPressed();
      }
    });
  }

  /**
   * Sends the employee and company ids; only a successful reply that has a client list stores and
   * shows it, and any other reply or a failure leaves the list unchanged.
   */
  public void loadClients(String empId, String companyId) {
    try {
      Response request = new Response();
      request.setEmpId(empId);
      request.setCompanyId(companyId);

      Call<User> call = apiService.getClientList(request);
      call.enqueue(new Callback<User>() {
        @Override
        public void onResponse(Call<User> call, retrofit2.Response<User> response) {

          if (response.isSuccessful() && response.body() != null
              && response.body().getLocationArrayList() != null) {

            locations = response.body().getLocationArrayList();
            showClients(locations);
          }
        }

        @Override
        public void onFailure(Call<User> call, Throwable throwable) {

        }
      });
    } catch (Exception e) {
      Log.e("Exception ", e.getMessage());
    }
  }

  /**
   * showProgress and hideProgress undo each other; each save callback path calls hideProgress, so
   * the save button returns after every reply.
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
  public void onItemSelected(String paymentMode) {

    // The match is exact and case-sensitive: only "CHEQUE" shows the cheque number field and any
    // other mode hides it, while the teller number field is never toggled.
    if (paymentMode.equals("CHEQUE")) {
      mEditTextChequeNo.setVisibility(View.VISIBLE);
    } else {
      mEditTextChequeNo.setVisibility(View.GONE);
    }

    mEditTextPaymentMode.setText(paymentMode);

    // Hiding the list closes it after a choice; the next touch on the field fetches the modes
    // again.
    recyclerViewPayment.setVisibility(View.GONE);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_create_new_payment);
    // ButterKnife.bind has to follow setContentView, because the binding class looks the views up
    // in the inflated layout and throws if one is missing.
    ButterKnife.bind(this);

    final Intent intent = getIntent();
    // Only the presence of this extra is checked, never its value.
    if (intent.hasExtra("updatePaymentDetails")) {
      isUpdate = true;
      paymentId = intent.getIntExtra("PaymentId", 0);
      // A missing extra leaves clientId null, and it is then sent as null unless a client is
      // picked.
      clientId = intent.getStringExtra("ClientId");
      intent.getIntExtra("OrderId", 0);
    }

    setSupportActionBar(toolbar);
    // The built-in title is blanked so only tvToolbarTitle shows text.
    getSupportActionBar().setTitle("");
    tvToolbarTitle.setVisibility(View.VISIBLE);
    tvToolbarTitle.setText(isUpdate ? "UPDATE PAYMENT" : "Create New Payment");
    tvToolbarTitle.setTextColor(getResources().getColor(R.color.white));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);


    apiService = ApiClient.getRetrofit().create(ApiInterface.class);

    companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
    userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
    currencySymbol = (String) AppUtils.getPreference(this, "CURRENCY_SYMBOL", 2);
    int companyType = (int) AppUtils.getPreference(CreatePaymentActivity.this, "COMPANY_TYPE", 1);

    mTextViewCurrency.setText(currencySymbol);
  }

  /**
   * Only the name and id are used; the address, location id and client type are ignored.
   */
  @Override
  public void onNameSelected(String name, String clientId, String address, String locationId, String clientType) {

    // Overwrites any ClientId taken from the intent, so in update mode picking a client changes
    // which client is sent.
    this.clientId = clientId;

    mEditSelectClient.setText(name);
    recyclerView.setVisibility(View.GONE);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    switch (id) {
      // The toolbar's up arrow acts like the back key.
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @OnTouch({R.id.mEditTextPaymentDate, R.id.mEditTextPaymentMode, R.id.mEditSelectClient})
  public boolean onTouchDate(final android.view.View view, android.view.MotionEvent motionEvent) {

    try {

      // Only ACTION_UP acts, so one tap opens one dialog or sends one request instead of one per
      // touch event.
      if (motionEvent.getAction() == android.view.MotionEvent.ACTION_UP) {
        switch (view.getId()) {

          case R.id.mEditTextPaymentDate:
            final DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
              @Override
              public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The month is zero-based and nothing is padded: day 5 with monthOfYear 2 becomes
                // "5-3-" followed by the year.
                String selectedDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                mEditTextPaymentDate.setText(selectedDate);
              }
            }, pickerYear, pickerMonth, pickerDay);

            final Calendar calendar = Calendar.getInstance();
            // The picker starts on today whatever values were passed to the constructor.
            dialog.updateDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            );
            // Dates before the current moment cannot be picked, so the earliest choice is today.
            dialog.getDatePicker().setMinDate(calendar.getTimeInMillis() - 0);
            calendar.add(Calendar.YEAR, 0);
            dialog.show();
            mEditTextPaymentDate.requestFocus();
            mEditTextPaymentDate.selectAll();

            break;

          case R.id.mEditTextPaymentMode:
            // Each touch fetches the modes again; the list only appears when the reply arrives.
            loadPaymentModes(companyId);
            break;

          case R.id.mEditSelectClient:
            // userId is passed as the employee id.
            loadClients(userId, companyId);
            break;
        }
      }
    } catch (Exception e) {
      Log.e("Exception ", e.getMessage());
    }
    // Returning true consumes every touch, so the EditText's own touch handling never runs on
    // these three fields.
    return true;
  }

  /**
   * Reached through the debouncing click listener in the binding class, and the button is hidden
   * while a request runs, so a quick double tap saves once.
   */
  @OnClick(R.id.mButtonSave1) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.mButtonSave1:

        // Update requires only the amount. Create requires the amount first, then the date. Neither
        // path checks the client or the payment mode.
        if (isUpdate) {
          if (mEditTextAmount.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please enter amount", Toast.LENGTH_SHORT).show();
          } else {
            updatePayment();
          }
        } else {
          String message = null;
          if (mEditTextAmount.getText().toString().isEmpty()) {
            message = "Please enter amount";
          } else if (mEditTextPaymentDate.getText().toString().isEmpty()) {
            message = "Please select date";
          } else {
            savePayment();
            return;
          }
          // Reached only when a check failed, with message set by that check; the success path
          // returns before this line.
          Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }

        break;
    }
  }
}
