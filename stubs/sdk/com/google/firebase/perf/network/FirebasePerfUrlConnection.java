// Stand-in for Firebase Performance's URLConnection instrumentation
// (com.google.firebase:firebase-perf, not served by any registry). Nothing is measured: the
// connection is handed back as it is.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
