/*
 * Captures a wc_2 item and a long value and, when invoked, passes both to tc_2.a and returns its
 * result.
 */
package app.deferred;

import app.core.tc_2;
import app.core.wc_2;

import kotlin.jvm.functions.Function0;

public final class TimedTcThunk implements Function0 {
   public final wc_2 item;
   public final long value;

   public TimedTcThunk(long value, wc_2 item) {
      this.item = item;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      return tc_2.a(this.item, this.value);
   }
}
