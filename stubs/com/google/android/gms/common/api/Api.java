package com.google.android.gms.common.api;

/** Stand-in for Play services' Api: a service a GoogleApiClient connects to. */
public final class Api<O extends Api.ApiOptions> {
    public interface ApiOptions {
        interface NoOptions extends ApiOptions {
        }
    }
}
