// Stand-in for Firebase Authentication's entry point (com.google.firebase:firebase-auth, not
// served by any registry). No sign-in service stands behind it: it holds the signed-in user,
// which stays null since the app signs in through its own backend token, and hands out that
// user's ID token. Only the members the app calls; `c(user, forceRefresh)` is the obfuscated
// name the code calls for the SDK's token fetch.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** One auth instance serves every app. */
    public static FirebaseAuth getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /** The user's ID token and its claims. */
    public Task<GetTokenResult> c(FirebaseUser user, boolean forceRefresh) {
        if (user == null) {
            return Tasks.forException(new IllegalStateException("no signed-in user"));
        }
        return Tasks.forResult(new GetTokenResult(user.idToken, user.claims));
    }
}
