/*
 * Two unrelated Function2 bodies share this class by mode. Mode 0 draws a close-button image when
 * rendering is due, and every other mode turns a TextDirection into a saveable form for
 * ItemsState. No target is held, so only mode sets the behaviour.
 */
package app.lambdas2;

import saving.ItemsFactory;

import runtime.Composer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import saveable.ItemsState;

import units.Money;
import units.TextDirection;

import foundation.ImageKt;

import resources.PainterResources;

public final class ContentFunction implements Function2 {
    public final int mode;

    public ContentFunction(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) p1;
                int flags2 = (Integer) p2;
                // shouldRender receives the flags' low bit and whether their low two bits differ
                // from 2; for example, flags 3 gives (1, true).
                if (!composer.shouldRender(flags2 & 1, (flags2 & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    ImageKt.image(PainterResources.painterResource(2131231350, composer, 0), "close button", null, null, null, 0.0f, null, composer, 56, 124);
                }
                return Unit.INSTANCE;
            default:
                ItemsState scope = (ItemsState) p1;
                TextDirection it = (TextDirection) p2;
                long unspecified = TextDirection.unspecified;
                // An unspecified value is saved as false, any other as [value, saved type]
                if (it == null ? false : TextDirection.areEqual(it.packedValue, unspecified)) {
                    return Boolean.FALSE;
                }
                Object[] values = new Object[2];
                values[0] = TextDirection.boxedValue(it.packedValue);
                // The packed value is split in two: its boxed value goes in slot 0, and its type
                // is wrapped in Money and saved with typeSaver under the same scope into slot 1.
                long type = TextDirection.type(it.packedValue);
                values[1] = ItemsFactory.save(new Money(type), ItemsFactory.typeSaver, scope);
                // The two-element array is handed to CollectionsKt.r, and that result is what gets
                // returned.
                return CollectionsKt.r(values);
        }
    }
}
