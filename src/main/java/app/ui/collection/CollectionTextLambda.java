/*
 * Given a Composer, calls ProgressIndicator with the enabled flag and modifier captured at
 * construction.
 */
package app.ui.collection;

import h0.Composer;
import h0.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.Modifier;

public final class CollectionTextLambda implements Function2 {

   public final boolean enabled;

   public final Modifier modifier;
   public final int changedFlags;

   public CollectionTextLambda(boolean enabled, Modifier modifier, int changedFlags) {
      this.enabled = enabled;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      ((Number) p2).intValue();
      // Unlike the sibling callbacks that pass a bare 1, this keeps the changed flags captured at
      // construction and sets their low bit before updateChangedFlags; for example, changedFlags 6
      // becomes 7.
      int alignment = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
      CollectionDetailComponentsKt.ProgressIndicator(enabled, modifier, composer, alignment);
      return Unit.INSTANCE;
   }
}
