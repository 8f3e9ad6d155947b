/*
 * View contract whose one method receives a result of any type as an Object.
 */
package app.mvp.view;

public interface ResultCallback {
    void onResult(Object responses);
}
