// Stand-in for Google Play services (common.api), which needs the Play services app of a device.
package com.google.android.gms.common.api;

/** A result that arrives later; the stand-ins deliver it on the main looper. */
public abstract class PendingResult<R extends Result> {

    public abstract void setResultCallback(ResultCallback<? super R> callback);
}
