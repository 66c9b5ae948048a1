/*
 * Binds a String to a one-argument callback, so that code expecting a no-argument Function0 can
 * later run the callback with that fixed argument.
 */
package app.checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ArgumentCallback implements Function0 {
   public final Function1 callback;
   public final String argument;

   public ArgumentCallback(String argument, Function1 callback) {
      this.callback = callback;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      // The callback's own return value is discarded, and invoke always returns Unit.
      this.callback.invoke(this.argument);
      return Unit.INSTANCE;
   }
}
