/*
 * A two-argument function object that takes a Composer and, when invoked, calls BackButton again
 * with the click handler and modifier it captured.
 */
package app.ui.collection;

import h0.Composer;
import h0.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.Modifier;

public final class CollectionActionLambda implements Function2 {

   public final Function0 onClick;

   public final Modifier modifier;

   public CollectionActionLambda(int defaultsMask, Function0 onClick, Modifier modifier) {
      this.onClick = onClick;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      ((Number) p2).intValue();
      // Passes a changed mask built from the constant 1; the incoming int is unboxed on the line
      // above, but its value plays no part in the mask.
      int alignment = RecomposeScopeImplKt.updateChangedFlags(1);
      CollectionDetailComponentsKt.BackButton(alignment, composer, onClick, modifier);
      return Unit.INSTANCE;
   }
}
