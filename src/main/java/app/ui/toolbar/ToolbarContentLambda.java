/*
 * Given a Composer, calls PdtContent with the captured title, optional badge count, enabled flag,
 * modifier and click handler, and forwards both stored flag values.
 */
package app.ui.toolbar;

import h0.Composer;
import h0.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.Modifier;

public final class ToolbarContentLambda implements Function2 {
   public final String title;
   /**
    * A boxed Integer, so it can be null, and it is passed to PdtContent as is.
    */
   public final Integer badgeCount;
   public final boolean enabled;
   public final Modifier modifier;
   public final Function0 onClick;
   public final int changedFlags;
   public final int defaultFlags;

   public ToolbarContentLambda(String title, Integer badgeCount, boolean enabled, Modifier modifier, Function0 onClick, int changedFlags, int defaultFlags) {
      this.title = title;
      this.badgeCount = badgeCount;
      this.enabled = enabled;
      this.modifier = modifier;
      this.onClick = onClick;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      ((Number) p2).intValue();
      // changedFlags gets its low bit set before updateChangedFlags, so 4 becomes 5. defaultFlags
      // is passed unchanged after the composer and mask.
      int alignment = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
      DeliveryButtonUi.PdtContent(title, badgeCount, enabled, modifier, onClick, composer, alignment, defaultFlags);
      return Unit.INSTANCE;
   }
}
