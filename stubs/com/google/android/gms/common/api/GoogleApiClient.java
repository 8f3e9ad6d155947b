package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' GoogleApiClient, which needs the Play services app of a
 * device: only the members the app calls.
 */
public abstract class GoogleApiClient {
}
