/*
 * Given a Composer, calls TopBar with the flag, modifier and click handler captured at
 * construction.
 */
package app.ui.collection;

import h0.Composer;
import h0.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.Modifier;

public final class CollectionToggleLambda implements Function2 {

   public final boolean enabled;

   public final Modifier modifier;

   public final Function0 onClick;

   /**
    * The constructor takes its arguments as mask, onClick, modifier, enabled, but TopBar receives
    * them as enabled, modifier, onClick, so keep this mapping in mind when changing either
    * signature.
    */
   public CollectionToggleLambda(int defaultsMask, Function0 onClick, Modifier modifier, boolean enabled) {
      this.enabled = enabled;
      this.modifier = modifier;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      ((Number) p2).intValue();
      // A constant mask of 1 is used, and the int argument is not consulted.
      int alignment = RecomposeScopeImplKt.updateChangedFlags(1);
      // TopBar takes enabled (its loading flag), modifier and onClick, then the composer and mask.
      CollectionDetailComponentsKt.TopBar(enabled, modifier, onClick, composer, alignment);
      return Unit.INSTANCE;
   }
}
