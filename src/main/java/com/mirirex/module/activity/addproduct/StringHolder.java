/*
 * Mutable box holding one String, null until setValue is called.
 */
package com.mirirex.module.activity.addproduct;

public class StringHolder {
    String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
