/*
 * Packages the nineteen values needed for one TextFieldComponents.TextField call and replays them
 * with the caller's composer on each invocation. Of the three int fields, minHeight and maxHeight
 * become the two flag arguments after going through l1_2.a. padding is passed last, unchanged.
 */
package app.textfield;

import O.N0_2;
import O.O0_2;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l1.Z_2;

public final class TextFieldWrapper implements Function2<h0.q_2, Integer, Unit> {
    public final String label;
    public final v0.l_2 colors;
    public final Function1 onValueChange;
    public final String value;
    public final ValidationState textStyle;
    public final String placeholder;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final float fontScale;
    public final O0_2 keyboardOptions;
    public final N0_2 keyboardActions;
    public final Z_2 visualTransformation;
    public final w0.q_2 shape;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final int minHeight;
    public final int maxHeight;
    public final int padding;

    /**
     * Parameters come in the order TextField receives them, with the composer inserted between
     * trailingContent and the two flag values.
     */
    public TextFieldWrapper(String label, String value, Function1 onValueChange, v0.l_2 colors, ValidationState textStyle, String placeholder, boolean enabled, boolean readOnly, boolean singleLine, float fontScale, O0_2 keyboardOptions, N0_2 keyboardActions, Z_2 visualTransformation, w0.q_2 shape, Function2 leadingContent, Function2 trailingContent, int minHeight, int maxHeight, int padding) {
        this.label = label;
        this.value = value;
        this.onValueChange = onValueChange;
        this.colors = colors;
        this.textStyle = textStyle;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.fontScale = fontScale;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.visualTransformation = visualTransformation;
        this.shape = shape;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.padding = padding;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(h0.q_2 composer, Integer num) {
        // num is only unboxed, so a null throws, and it has no effect on the flags below.
        num.intValue();
        // Bit 0 is forced on before l1_2.a, so minHeight 6 becomes 7 and 7 stays 7. maxHeight goes
        // through l1_2.a untouched.
        int updatedFlags = l1_2.a(this.minHeight | 1);
        int updatedFlags1 = l1_2.a(this.maxHeight);
        TextFieldComponents.TextField(this.label, this.value, this.onValueChange, this.colors, this.textStyle, this.placeholder, this.enabled, this.readOnly, this.singleLine, this.fontScale, this.keyboardOptions, this.keyboardActions, this.visualTransformation, this.shape, this.leadingContent, this.trailingContent, composer, updatedFlags, updatedFlags1, this.padding);
        return Unit.INSTANCE;
    }
}
