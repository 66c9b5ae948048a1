/*
 * Calls the CollectionDetailScreen in CollectionDetailScreenKt, which takes a
 * CollectionDetailState, two no-argument callbacks and a modifier. It differs from the
 * view-model-based CollectionDetailScreen in CollectionDetailScreens.
 */
package app.ui.collection;

import h0.Composer;
import h0.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.Modifier;

public final class CollectionSectionLambda implements Function2 {

   public final CollectionDetailState state;

   public final Function0 onClick;

   public final Function0 onDismiss;

   public final Modifier modifier;

   public CollectionSectionLambda(CollectionDetailState state, Function0 onClick, Function0 onDismiss, Modifier modifier, int defaultsMask) {
      this.state = state;
      this.onClick = onClick;
      this.onDismiss = onDismiss;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      ((Number) p2).intValue();
      // The mask forwarded is updateChangedFlags(1), whatever int the caller passed.
      int alignment = RecomposeScopeImplKt.updateChangedFlags(1);
      CollectionDetailScreenKt.CollectionDetailScreen(this.state, this.onClick, this.onDismiss, this.modifier, composer, alignment);
      return Unit.INSTANCE;
   }
}
