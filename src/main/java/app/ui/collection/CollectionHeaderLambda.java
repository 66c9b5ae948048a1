/*
 * A re-entry callback for the product listing screen. invoke forwards the captured listing state
 * and five callbacks to ProductListingContent together with the supplied Composer. onBack, onShare
 * and onMore take no argument, while onItemClick and onRetry each take one, matching the parameter
 * order of ProductListingContent.
 */
package app.ui.collection;

import app.cart.view.ProductListingState;

import h0.Composer;
import h0.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CollectionHeaderLambda implements Function2 {

   public final ProductListingState state;

   public final Function0 onBack;

   public final Function0 onShare;

   public final Function0 onMore;

   public final Function1 onItemClick;

   public final Function1 onRetry;

   public CollectionHeaderLambda(ProductListingState state, Function0 onBack, Function0 onShare, Function0 onMore, Function1 onItemClick, Function1 onRetry, int defaultsMask) {
      this.state = state;
      this.onBack = onBack;
      this.onShare = onShare;
      this.onMore = onMore;
      this.onItemClick = onItemClick;
      this.onRetry = onRetry;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      ((Number) p2).intValue();
      // Always passes updateChangedFlags(1), independent of the int argument.
      int alignment = RecomposeScopeImplKt.updateChangedFlags(1);
      CollectionDetailScreens.ProductListingContent(this.state, this.onBack, this.onShare, this.onMore, this.onItemClick, this.onRetry, composer, alignment);
      return Unit.INSTANCE;
   }
}
