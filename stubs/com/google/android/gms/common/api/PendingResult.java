package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' PendingResult: only the members the app calls.
 */
public abstract class PendingResult<R extends Result> {
}
