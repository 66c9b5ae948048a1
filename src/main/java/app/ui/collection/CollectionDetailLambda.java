/*
 * Given a Composer, calls CollectionDetailScreen again with the view model, collection id and
 * route captured at construction, and returns Unit as the Function2 contract expects.
 */
package app.ui.collection;

import app.navigation2.CollectionRoute;

import com.melvotec.consumer.feature.collectiondetail.CollectionDetailViewModel;

import h0.Composer;
import h0.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollectionDetailLambda implements Function2 {

   public final CollectionDetailViewModel feature;
   public final String collectionId;
   public final CollectionRoute collectionItem;

   public CollectionDetailLambda(CollectionDetailViewModel feature, String collectionId, CollectionRoute collectionItem, int defaultsMask) {
      this.feature = feature;
      this.collectionId = collectionId;
      this.collectionItem = collectionItem;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      ((Number) p2).intValue();
      // The mask comes from updateChangedFlags(1); the int argument to invoke is unboxed but
      // otherwise not consulted, so every call forwards the same mask.
      int alignment = RecomposeScopeImplKt.updateChangedFlags(1);
      CollectionDetailScreens.CollectionDetailScreen(feature, collectionId, collectionItem, composer, alignment);
      return Unit.INSTANCE;
   }
}
