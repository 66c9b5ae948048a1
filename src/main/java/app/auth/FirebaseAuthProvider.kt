/*
 * Returns FirebaseAuth.getInstance() on each call.
 */
package app.auth

import com.google.firebase.auth.FirebaseAuth

fun getAuth(): FirebaseAuth = FirebaseAuth.getInstance()
