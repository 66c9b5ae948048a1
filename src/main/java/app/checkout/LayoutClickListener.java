/*
 * Handles a tap offset by querying the stored b_2 with the "clickable_part_tag" tag at that
 * offset, and calls onClick when CollectionsKt.H of the result is non-null.
 */
package app.checkout;

import g1.b_2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LayoutClickListener implements Function1 {
   public final b_2 layoutResult;
   public final Function0<Unit> onClick;

   public LayoutClickListener(b_2 layoutResult, Function0<Unit> onClick) {
      this.layoutResult = layoutResult;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object offsetArg) {
      // The argument must be a Number, or the cast throws; its int value is passed as both the
      // start and the end of the query.
      int offset = ((Number)offsetArg).intValue();
      // Only react when the tapped offset lies inside the clickable annotation
      if ((b_2.c_2)CollectionsKt.H(this.layoutResult.b(offset, offset, "clickable_part_tag")) != null) {
         this.onClick.invoke();
      }

      // Unit is returned whether or not onClick ran.
      return Unit.INSTANCE;
   }
}
