// Stand-in for Firebase Authentication's signed-in user (com.google.firebase:firebase-auth, not
// served by any registry): the app it belongs to, its ID token and the token's claims.
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;
import java.util.Map;

public class FirebaseUser {
    private final FirebaseApp firebaseApp;
    final String idToken;
    final Map<String, Object> claims;

    FirebaseUser(FirebaseApp firebaseApp, String idToken, Map<String, Object> claims) {
        this.firebaseApp = firebaseApp;
        this.idToken = idToken;
        this.claims = claims;
    }

    public FirebaseApp getFirebaseApp() {
        return firebaseApp;
    }
}
