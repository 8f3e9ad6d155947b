/*
 * Holds a reply's status and message strings, exposed through two getters.
 */
package com.mirirex.retrofit;

public class BetaPlanInfo {
    String status;
    String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
