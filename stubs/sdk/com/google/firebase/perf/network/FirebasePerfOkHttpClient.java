// Stand-in for Firebase Performance's OkHttp instrumentation (com.google.firebase:firebase-perf,
// not served by any registry). Nothing is measured: the call is enqueued as it is.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
