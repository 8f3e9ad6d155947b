package client;

import android.content.Context;

import app.mvp.view.AddressCallback;

/**
 * The client details presenter of the task form; the form makes no call on it after creating it.
 */
public class ClientPresenter {

    private Context context;
    private AddressCallback view;

    public ClientPresenter(Context context, AddressCallback view) {
        this.context = context;
        this.view = view;
    }
}
