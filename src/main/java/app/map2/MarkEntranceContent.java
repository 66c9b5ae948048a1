/*
 * Compose content for MarkEntranceActivity. When invoked with a composer and a change mask, it
 * either renders MapContent for the activity's MapViewModel or calls the composer's F. It then
 * returns Unit.
 */
package app.map2;

import com.melvotec.consumer.feature.address.markentrance.MarkEntranceActivity;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.actions2.MapScreenKt;

/** Compose content of {@link MarkEntranceActivity}. */
public final class MarkEntranceContent implements Function2 {

  public final MarkEntranceActivity activity;

  public MarkEntranceContent(MarkEntranceActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    q_2 composer = (q_2) composerObject;
    int changed = (Integer) changedObject;
    // Only the low two bits of changed matter here. For example, changed 2 gives (2 & 3) != 2
    // false and changed & 1 of 0.
    if (composer.q(changed & 1, (changed & 3) != 2)) {
      MapScreenKt.MapContent((MapViewModel) activity.viewModel.getValue(), composer, 0);
    } else {
      composer.F();
    }
    return Unit.INSTANCE;
  }
}
