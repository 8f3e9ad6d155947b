/*
 * An id and a name pair, exposed read-only through two getters.
 */
package com.mirirex.retrofit;

public class DistForCompany {
    String id;
    String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
