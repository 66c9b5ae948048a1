/*
 * A function object that, given a Composer, calls CollectionToolbarContent again with the listing
 * state, title, callbacks, modifier and header model captured at construction. Each captured value
 * is forwarded unchanged in constructor order, and the composer and mask are appended last.
 */
package app.ui.collection;

import app.layout.ListingState;
import app.ui2.HeaderModel;

import h0.Composer;
import h0.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.Modifier;

public final class CollectionContentLambda implements Function2 {

   public final ListingState collection;
   public final String title;
   public final Function0 onBack;

   /**
    * onSelect and onRefresh each take one argument, while onBack and onRetry take none, matching
    * the parameter slots of CollectionToolbarContent.
    */
   public final Function1 onSelect;

   public final Function1 onRefresh;

   public final Modifier modifier;

   public final HeaderModel pagingItems;
   public final Function0 onRetry;

   public CollectionContentLambda(ListingState collection, String title, Function0 onBack, Function1 onSelect, Function1 onRefresh, Modifier modifier, HeaderModel pagingItems, Function0 onRetry, int changed) {
      this.collection = collection;
      this.title = title;
      this.onBack = onBack;
      this.onSelect = onSelect;
      this.onRefresh = onRefresh;
      this.modifier = modifier;
      this.pagingItems = pagingItems;
      this.onRetry = onRetry;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      ((Number) p2).intValue();
      // The mask handed on is updateChangedFlags(1), built from a constant, so the caller's int
      // argument has no effect on it.
      int alignment = RecomposeScopeImplKt.updateChangedFlags(1);
      CollectionToolbarScreen.CollectionToolbarContent(collection, title, onBack, onSelect, onRefresh, modifier, pagingItems, onRetry, composer, alignment);
      return Unit.INSTANCE;
   }
}
