/*
 * Produces a modifier that draws behind the given one. It uses a remembered SizeDrawAction built
 * from the measured size read from the composition, the size source and the enabled flag. That
 * action is rebuilt only when any of the three changes or nothing is remembered yet.
 */
package ui;

import draw.DrawModifiers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import modifier.Modifier2;

import runtime.Composer;

public final class ParameterizedBuilder implements Function3 {

  public final Function0 sizeSource;
  public final boolean enabled;

  public ParameterizedBuilder(Function0 sizeSource, boolean z) {
    this.sizeSource = sizeSource;
    this.enabled = z;
  }

  @Override
  public Object invoke(Object p0, Object p1, Object p2) {
    Modifier2 viewModifier = (Modifier2) p0;
    Composer nComposer = (Composer) p1;
    ((Integer) p2).getClass();
    nComposer.startReplaceGroup(-196777734);
    long size = ((MeasuredSize) nComposer.consume(MeasuredSizes.local)).packed;
    // The non-short-circuit | calls changed for all three values on every composition; with ||, a
    // true first result would skip the later checks.
    boolean z = nComposer.changed(size)|
        nComposer.changed(sizeSource)|
        nComposer.changed(enabled);
    Object sizeSourceState = nComposer.rememberedValue();
    if (z || sizeSourceState == Composer.ComposerCompanion.Empty) {
      sizeSourceState = new SizeDrawAction
          (size, sizeSource, enabled);
      nComposer.updateRememberedValue(sizeSourceState);
    }

    Modifier2 modifier =
        DrawModifiers.drawBehind(viewModifier, (Function1) sizeSourceState);
    nComposer.endReplaceGroup();
    return modifier;
  }
}
