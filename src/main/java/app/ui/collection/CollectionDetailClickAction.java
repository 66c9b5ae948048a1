/*
 * A no-argument callback that asks the collection detail view model to load a collection. Each
 * call builds a fresh Load event from the captured id and route and hands it to onEvent, so
 * repeated clicks send repeated events carrying the same id and route.
 */
package app.ui.collection;

import app.navigation2.CollectionRoute;

import com.melvotec.consumer.feature.collectiondetail.CollectionDetailEvent;
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CollectionDetailClickAction implements Function0 {

   public final CollectionDetailViewModel feature;
   public final String collectionId;

   public final CollectionRoute collectionItem;

   public CollectionDetailClickAction(CollectionDetailViewModel feature, String collectionId, CollectionRoute collectionItem) {
      this.feature = feature;
      this.collectionId = collectionId;
      this.collectionItem = collectionItem;
   }

   @Override
   public final Object invoke() {
      // A new event object is created on every call rather than cached, and it carries the id and
      // route held since construction.
      CollectionDetailEvent.Load load = new CollectionDetailEvent.Load(
      collectionId, collectionItem);
      feature.onEvent(load);

      return Unit.INSTANCE;
   }
}
