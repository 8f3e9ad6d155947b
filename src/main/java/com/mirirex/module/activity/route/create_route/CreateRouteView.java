package com.mirirex.module.activity.route.create_route;

/**
 * Callbacks from CreateRoutePresenterImpl to the route screen. The int arguments of onSuccess and
 * onValidation are the save action (1 create, 2 update) and a string resource id.
 */
public interface CreateRouteView {

    void onSuccess(int action);

    void onNetConnectionError();

    void onFailed();

    void onValidation(int message);

    void onError();
}
