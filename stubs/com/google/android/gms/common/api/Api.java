// Stand-in for Google Play services (common.api), which needs the Play services app of a device.
package com.google.android.gms.common.api;

/** An API a GoogleApiClient can be built with (LocationServices.API). */
public final class Api<O extends Api.ApiOptions> {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public interface ApiOptions {

        interface NotRequiredOptions extends ApiOptions {
        }

        final class NoOptions implements NotRequiredOptions {
            private NoOptions() {
            }
        }
    }
}
