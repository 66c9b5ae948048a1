/*
 * Runs one of two no-argument actions picked by kind: kind 0 invokes a wrapped Function0, and any
 * other kind builds a SessionState from an AuthRepositoryImpl's current user.
 */
package app.checkout;

import app.auth.session.SessionState;
import app.auth.session.UserProfile;

import auth.AuthRepositoryImpl;

import Yt.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedAction implements Function0 {
   // Selects which of the merged lambda bodies runs
   public final int kind;
   /**
    * Its runtime type must match kind, a Function0 for 0 and an AuthRepositoryImpl otherwise, or
    * invoke throws ClassCastException.
    */
   public final Object target;

   public SwitchedAction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         ((Function0)this.target).invoke();
         return Unit.INSTANCE;
      default:
         UserProfile user = ((AuthRepositoryImpl)this.target).authApi.getSessionFlow();
         // A null user maps to LoggedOut.INSTANCE and a non-null user to LoggedIn wrapping it;
         // x0_2.a then wraps the state before it is returned.
         SessionState state = user != null ? new SessionState.LoggedIn(user) : SessionState.LoggedOut.INSTANCE;
         return x0_2.a(state);
      }
   }
}
