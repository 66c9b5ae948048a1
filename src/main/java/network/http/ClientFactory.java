/*
 * Function0 that builds a new OkHttpClient and wraps it in a new ApiService on every call.
 */
package network.http;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import api.ApiService;

public final class ClientFactory implements Function0 {
    @Override
    public final Object invoke() {
        OkHttpClient client = new OkHttpClient();
        return new ApiService(client);
    }
}
