/*
 * Draws a clickable feedback card row as a composable lambda. The row holds a tinted icon inside a
 * coloured 40-unit box, a weighted column with a title above a body, and a trailing 24-unit icon.
 * The click handler, icon, colours and texts are read from the FeedbackCardState in host. Each
 * layout node is opened with startReusableNode, given its measure policy, locals, key hash and
 * modifier, and closed with endNode in strict nesting order: row, then box, then column.
 */
package app.feedback.model;

import graphics.ColorFilter2;

import layout.Arrangement;
import layout.BoxContentKt;
import layout.BoxKt;
import layout.ColumnMeasurePolicy;
import layout.PaddingKt;
import layout.RowKt;
import layout.RowMeasurePolicy;
import layout.SizeModifiers;
import layout.Spacer;
import layout.TextStyleProvider;
import layout.WeightElement;

import app.agecheck.AppColors;
import theme.TextStyles;

import measure.MeasurePolicy;

import node.ComposeIntSetter;
import node.ComposeNode;
import node.ComposeNodeFactory;
import node.ComposeSetReset;
import node.SetLayoutDirection;
import node.SetMeasurePolicy;
import node.SetModifier;

import material.TextKt;

import app.delivery4.SlotApplier;

import res.PainterResources;

import text.TextStyle2;

import painter.Painter;

import runtime.Composables;
import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.Updater;

import shape.ColorProvider;

import checks.Preconditions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui2.Alignment;
import ui2.ComposedModifier;
import ui2.Modifier;

import foundation.BackgroundModifier;
import foundation.ButtonKt;
import foundation.ImageKt;

/**
 * Called by the composer with the composer and a changed bitmask. Every value shown on the card is
 * read from host again on each call that executes.
 */
public final class ScreenContentLambda implements Function2 {
    public final FeedbackCardState host;

    public ScreenContentLambda(FeedbackCardState host) {
        super();
        this.host = host;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = ((Integer)changedArg).intValue();
        // The second argument is false only when the low two bits of changed equal 2. For example,
        // changed 6 gives 6 & 3 = 2. When shouldExecute returns false, the whole group is skipped
        // instead of emitted.
        if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
            Function0 onClick = this.host.getOnClick();
            Modifier.ModifierCompanion companion = Modifier.ModifierCompanion.INSTANCE;
            // The click target is the whole padded row, so any tap inside the 16-unit padding also
            // runs host's onClick.
            Modifier clickable = ButtonKt.clickable(15, null, onClick, companion, false);
            Modifier padded = PaddingKt.padding(clickable, (float)16);
            // Children are laid out from the start edge and centred vertically, so the 40-unit
            // icon box and the taller text column line up on the same centre line.
            RowMeasurePolicy policy = RowKt.rowMeasurePolicy(Arrangement.start, Alignment.AlignmentCompanion.centerVertically, composer, 48);
            // Key hash, locals and the materialized modifier are read before the node opens,
            // because they describe the composer's position at this point.
            int keyHash = Long.hashCode(composer.getCompositeKeyHash());
            CompositionLocalMap locals = composer.getCurrentLocals();
            Modifier materialized = ComposedModifier.materialize(composer, padded);
            ComposeNodeFactory factory = ComposeNode.ComposeNodeCompanion.constructor;
            // A missing applier cannot host the node
            if (composer.getApplier() == null) {
                Composables.invalidApplier();
                throw null;
            }
            // A fresh node is made from factory only while inserting; otherwise the node already
            // in this slot is reused. This open must be matched by the final endNode after all row
            // children.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            // These setters are kept in locals so the nested box and column nodes below can apply
            // the same steps.
            SetMeasurePolicy setter = ComposeNode.ComposeNodeCompanion.setMeasurePolicy;
            Updater.set(composer, policy, setter);
            SetLayoutDirection lambdaSetter = ComposeNode.ComposeNodeCompanion.setLocals;
            Updater.set(composer, locals, lambdaSetter);
            Integer i = keyHash;
            ComposeIntSetter shadowBehind = ComposeNode.ComposeNodeCompanion.setKeyHash;
            // The key hash goes through update. After that, reconcile runs the reset setter before
            // the modifier is applied.
            Updater.update(composer, i, shadowBehind);
            ComposeSetReset replacedSetter = ComposeNode.ComposeNodeCompanion.reset;
            Updater.reconcile(composer, replacedSetter);
            SetModifier replacedModifier = ComposeNode.ComposeNodeCompanion.setModifier;
            Updater.set(composer, materialized, replacedModifier);
            // The icon box is 40 by 40, filled with host's background colour clipped to
            // ColorProvider.shape. A TextStyleProvider element with top alignment is chained after
            // it.
            Modifier iconBox = BackgroundModifier.background(SizeModifiers.size(companion, (float)40), this.host.iconBackgroundColor, ColorProvider.shape);
            iconBox = iconBox.then(new TextStyleProvider(Alignment.AlignmentCompanion.top));
            MeasurePolicy boxPolicy = BoxContentKt.boxMeasurePolicy(Alignment.AlignmentCompanion.center, false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHash());
            CompositionLocalMap boxLocals = composer.getCurrentLocals();
            Modifier boxModifier = ComposedModifier.materialize(composer, iconBox);
            if (composer.getApplier() == null) {
                Composables.invalidApplier();
                throw null;
            }
            // Opens the box node inside the row; the first endNode below closes it after its
            // single image.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            Updater.set(composer, boxPolicy, setter);
            Updater.set(composer, boxLocals, lambdaSetter);
            // applyBothSlots receives the box key hash together with the same key-hash and reset
            // setters that the row applied in two separate calls.
            SlotApplier.applyBothSlots(boxKeyHash, composer, shadowBehind, composer, replacedSetter);
            Updater.set(composer, boxModifier, replacedModifier);
            // The 24-unit icon is centred in the 40-unit box, which leaves (40 - 24) / 2 = 8 units
            // on each side.
            Painter pngPainter = PainterResources.painterResource(this.host.getIconRes(), composer, 0);
            Modifier iconSize = SizeModifiers.size(companion, (float)24);
            long tint = this.host.iconTint;
            ColorFilter2 tintFilter = new ColorFilter2(5, tint);
            ImageKt.image(pngPainter, null, iconSize, null, null, 0.0F, tintFilter, composer, 440, 56);
            composer.endNode();
            // A fixed 12-unit gap between the icon box and the text column.
            Spacer.place(composer, SizeModifiers.width(companion, (float)12));
            Number weight = 1.0F;
            // The negated comparison also rejects NaN, not only zero and negatives. With the
            // constant 1.0 the check passes.
            if (!(weight.floatValue() > 0.0F)) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }

            // The weight makes the column take the row width that the fixed children leave over:
            // 40 + 12 + 12 + 24 = 88 units, plus 16 units of padding on each side.
            WeightElement weightElement = new WeightElement(weight.floatValue(), true);
            // The column stacks the title, the 4-unit spacer and the body from the top, aligned to
            // the start edge.
            ColumnMeasurePolicy circlePolicy = BoxKt.columnMeasurePolicy(Arrangement.top, Alignment.AlignmentCompanion.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHash());
            CompositionLocalMap columnLocals = composer.getCurrentLocals();
            Modifier columnModifier = ComposedModifier.materialize(composer, weightElement);
            if (composer.getApplier() == null) {
                Composables.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            Updater.set(composer, circlePolicy, setter);
            Updater.set(composer, columnLocals, lambdaSetter);
            SlotApplier.applyBothSlots(columnKeyHash, composer, shadowBehind, composer, replacedSetter);
            Updater.set(composer, columnModifier, replacedModifier);
            String title = this.host.getTitle();
            long textColor = AppColors.textPrimary;
            TextStyle2 titleStyle = TextStyles.footnote;
            TextKt.text(title, null, textColor, 0L, null, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
            Spacer.place(composer, SizeModifiers.height(companion, (float)4));
            String body = this.host.getBody();
            TextStyle2 bodyStyle = TextStyles.subheading;
            // From here on textColor holds textSecondary, and the trailing icon below is tinted
            // with that same value.
            textColor = AppColors.textSecondary;
            TextKt.text(body, null, textColor, 0L, null, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
            // Closes the column; both texts and the spacer must be emitted before this.
            composer.endNode();
            Spacer.place(composer, SizeModifiers.width(companion, (float)12));
            // The trailing image comes from a fixed resource id rather than from host, and is 24
            // units square.
            ImageKt.image(PainterResources.painterResource(2131231370, composer, 0), null, SizeModifiers.size(companion, (float)24), null, null, 0.0F, new ColorFilter2(5, textColor), composer, 440, 56);
            // Closes the row opened first. The node stack is back at the depth it had before this
            // group.
            composer.endNode();
        } else {
            // Skipping keeps the previously emitted nodes unchanged.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
