/*
 * Declares an empty class that has no fields, methods or behaviour.
 */
package com.mirirex.module.adapter;

public class PlaceAutocompleteAdapter {
}
