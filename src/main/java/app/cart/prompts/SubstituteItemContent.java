/*
 * Composable body for an unavailable substitute card. It draws a title above a row that holds an
 * 80-unit rounded thumbnail, a weighted column with price, product title and base price, and a
 * weighted box with a centered label. Each layout node is emitted by hand in the same order: build
 * a measure policy, read the key hash and composition locals, materialize the modifier, then
 * create or reuse the node and write those values through Updater. Children are emitted next, and
 * endNode closes the node. Four nodes are opened and closed in nested order, and all text and the
 * image source come from the captured card.
 */
package app.cart.prompts;

import app.agecheck.AppColors;
import app.agecheck.RemoteImageKt;
import app.agecheck.TextStyles;
import app.compose.material.TextKt;

import com.melvotec.consumer.feature.substitutes.ui.SubstituteCard;

import compose.LayoutNodeHelpers;

import draw.ClipKt;

import foundation.BackgroundKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import layout.Arrangement;
import layout.BoxKt;
import layout.ColumnKt;
import layout.ColumnMeasurePolicy;
import layout.PaddingKt;
import layout.RowKt;
import layout.RowMeasurePolicy;
import layout.RowScopeInstance;
import layout.SizeKt;

import measure.MeasurePolicy;

import node.ComposeUiNode;
import node.LayoutNode;

import resources.StringResources;

import runtime.Composer;
import runtime.ComposerKt;
import runtime.CompositionLocalMap;
import runtime.Updater;

import shape.RoundedCornerShapeKt;

import style.TextAlign;

import text.TextStyle;

import ui2.Alignment;
import ui2.BiasAlignment;
import ui2.ComposedModifierKt;
import ui2.Modifier;

public final class SubstituteItemContent implements Function2 {
    /**
     * Supplies the card title, thumbnail, price, product title and base price text; it is only
     * read here.
     */
    public final SubstituteCard.Unavailable item;

    public SubstituteItemContent(SubstituteCard.Unavailable variant) {
        this.item = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // For example, changed 6 has bit 0 clear and 6 & 3 == 2, so 0 and false are passed; when
        // shouldExecute returns false, skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Card: title above a row with thumbnail, product details and the substitution label
            Arrangement.Vertical top = Arrangement.Top;
            BiasAlignment.Horizontal start = Alignment.Companion.Start;
            // top and start are reused for the inner text column below, so both columns stack
            // children from the top and align them to the start.
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            // The key hash and locals are read before the node starts, so they belong to this
            // node's place in the composition.
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifier = Modifier.Companion.INSTANCE;
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            LayoutNode.Constructor factory = ComposeUiNode.Companion.constructor;
            // Nodes need an applier; without one invalidApplier is called, and the throw ends the
            // method before any node is started.
            if (composer.getApplier() == null) {
                ComposerKt.invalidApplier();
                throw null;
            }
            // Opens the outer column, which the last of the three closing endNode calls closes.
            // The first composition creates the node and later passes reuse it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The setter blocks are kept in locals because the row, the text column and the box
            // below reuse them.
            ComposeUiNode.Companion.SetMeasurePolicyBlock setMeasurePolicy = ComposeUiNode.Companion.setMeasurePolicy;
            Updater.set(composer, columnPolicy, setMeasurePolicy);
            ComposeUiNode.Companion.SetCompositionLocalsBlock setCompositionLocals = ComposeUiNode.Companion.setResolvedCompositionLocals;
            Updater.set(composer, localMap, setCompositionLocals);
            Integer hashValue = compositeKeyHash;
            ComposeUiNode.Companion.SetCompositeKeyHashBlock setCompositeKeyHash = ComposeUiNode.Companion.setCompositeKeyHash;
            // Only the outer node writes the key hash and runs init as two calls; the nested nodes
            // do both through LayoutNodeHelpers.setKeyHashAndInit.
            Updater.setCompositeKeyHash(composer, hashValue, setCompositeKeyHash);
            ComposeUiNode.Companion.ApplyOnDeactivatedBlock applyOnDeactivated = ComposeUiNode.Companion.applyOnDeactivatedNodeAssertion;
            Updater.init(composer, applyOnDeactivated);
            ComposeUiNode.Companion.SetModifierBlock setModifier = ComposeUiNode.Companion.setModifier;
            Updater.set(composer, materializeModifier, setModifier);
            SubstituteCard.Unavailable unavailable = this.item;
            String cardTitle = unavailable.cardTitle;
            TextStyle textStyle = TextStyles.sectionTitle;
            long titleColor = AppColors.titleColor;
            float sixteen = 16;
            // The trailing 12 (binary 1100) marks the third and fourth padding values as defaults,
            // so only 10 and 16 apply to the title.
            TextKt.Text(cardTitle, PaddingKt.padding(modifier, 10, sixteen, 0.0f, 0.0f, 12), titleColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer,
                    0, 0, 65528);
            Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0f);
            float bottomPadding;
            // The same 12 serves as the row's start and bottom padding and as the label box's end
            // padding.
            float largePadding = bottomPadding = 12;
            // The trailing 4 (binary 100) leaves only the third value at its default, giving the
            // row 12 at start, 16 at top and 12 at bottom.
            Modifier rowModifier = PaddingKt.padding(fullWidth, largePadding, sixteen, 0.0f, bottomPadding, 4);
            // Row children start at the leading edge and align to the top unless they override it,
            // as the image and the text column do with align.
            RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Companion.Top, composer, 0);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer, rowModifier);
            if (composer.getApplier() == null) {
                ComposerKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, rowMeasurePolicy, setMeasurePolicy);
            Updater.set(composer, rowLocalMap, setCompositionLocals);
            // Replaces the separate key-hash and init calls used for the outer node and takes the
            // composer together with both blocks.
            LayoutNodeHelpers.setKeyHashAndInit(rowKeyHash, composer, setCompositeKeyHash, composer, applyOnDeactivated);
            Updater.set(composer, materializeModifier2, setModifier);
            String thumbnail = unavailable.thumbnail;
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            BiasAlignment.Vertical centerVertically = Alignment.Companion.CenterVertically;
            // align is applied before size, so the 80-unit image is centered vertically within the
            // row.
            Modifier imageAligned = rowScope.align(modifier, centerVertically);
            float imageSize = 80;
            Modifier imageModifier = SizeKt.size(imageAligned, imageSize);
            float cornerRadius = 6;
            // Clip and background use the same 6-unit shape, so the background follows the rounded
            // corners. The inner padding of 4 leaves 80 − 2 × 4 = 72 units for the image itself.
            RemoteImageKt.RemoteImage(thumbnail, PaddingKt.paddingAll(BackgroundKt.background(ClipKt.clip(imageModifier, RoundedCornerShapeKt.RoundedCornerShape(cornerRadius)), AppColors.imageBackground, RoundedCornerShapeKt.RoundedCornerShape(cornerRadius)), 4), false, null, null, null,
                    null, null, null, composer, 0, 508);
            // The text column takes weight 2 against the label box's 1.8, so 190 units of leftover
            // row width split as 100 and 90. Its padding mask 14 (binary 1110) keeps only the
            // first value, a start padding of 14.
            Modifier column = rowScope.weight(PaddingKt.padding(rowScope.align(SizeKt.fillMaxWidth(SizeKt.wrapContentHeight(modifier, 3), 1.0f), centerVertically), 14, 0.0f, 0.0f, 0.0f, 14), 2.0f, true);
            ColumnMeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier3 = ComposedModifierKt.materializeModifier(composer, column);
            if (composer.getApplier() == null) {
                ComposerKt.invalidApplier();
                throw null;
            }
            // Opens the inner text column, which the first endNode after its three texts closes.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, textColumnPolicy, setMeasurePolicy);
            Updater.set(composer, columnLocalMap, setCompositionLocals);
            LayoutNodeHelpers.setKeyHashAndInit(columnKeyHash, composer, setCompositeKeyHash, composer, applyOnDeactivated);
            Updater.set(composer, materializeModifier3, setModifier);
            // The three texts stack in order (price, product title, base price with unit), each
            // with its own style from TextStyles.
            TextKt.Text(unavailable.price, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.heading, composer, 0, 0, 65534);
            String productTitle = unavailable.productTitle;
            TextStyle textStyle2 = TextStyles.tinyLabel;
            TextKt.Text(productTitle, null, 0L, 0L, 0L, null, null, 0L, 2, false, 2, 0, null, textStyle2, composer, 0, 3120, 55294);
            TextKt.Text(unavailable.basePriceWithUnit, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.largeTitle, composer, 0, 0, 65534);
            // Closes only the text column; the row stays open so the label box becomes its next
            // child.
            composer.endNode();
            // heightIn's mask 1 leaves the minimum at its default and caps the height at
            // imageSize, so the label area never grows taller than the 80-unit thumbnail.
            Modifier labelArea = SizeKt.fillMaxWidth(SizeKt.heightIn(modifier, 0.0f, imageSize, 1), 1.0f);
            float smallPadding = 8;
            // Mask 10 (binary 1010) keeps the first and third values: 8 at start and 12 at end.
            Modifier labelBoxModifier = rowScope.weight(PaddingKt.padding(labelArea, smallPadding, 0.0f, largePadding, 0.0f, 10), 1.8f, true);
            // The box centers its single child, the label text.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier4 = ComposedModifierKt.materializeModifier(composer, labelBoxModifier);
            if (composer.getApplier() == null) {
                ComposerKt.invalidApplier();
                throw null;
            }
            // Opens the box, which the first of the three closing endNode calls closes.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, boxPolicy, setMeasurePolicy);
            Updater.set(composer, boxLocalMap, setCompositionLocals);
            LayoutNodeHelpers.setKeyHashAndInit(boxKeyHash, composer, setCompositeKeyHash, composer, applyOnDeactivated);
            Updater.set(composer, materializeModifier4, setModifier);
            // The label comes from a string resource rather than the card, so every card shows the
            // same text.
            String label = StringResources.stringResource(composer, 2131953798);
            // 16777214 is 2^24 − 2: every bit except the lowest is set, so only the first value,
            // labelColor, replaces a field of textStyle2.
            TextStyle labelStyle = TextStyle.copy(textStyle2, AppColors.labelColor, 0L, null, null, 0L, null, 0L, null, null, 16777214);
            float verticalPadding;
            // Mask 5 (binary 101) drops the first and third values, leaving top and bottom padding
            // of 8 inside the background with 8-unit rounded corners.
            TextKt.Text(label, PaddingKt.padding(BackgroundKt.background(SizeKt.wrapContentHeight(SizeKt.fillMaxWidth(modifier, 1.0f), 3), AppColors.labelBackground, RoundedCornerShapeKt.RoundedCornerShape(smallPadding)), 0.0f, verticalPadding = smallPadding, 0.0f, verticalPadding, 5),
                    0L, 0L, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65020);
            // These calls close the box, the row and the outer column in that order; fewer calls
            // would leave nodes open and shift everything emitted after this card.
            composer.endNode();
            composer.endNode();
            composer.endNode();
        } else {
            // Keeps the card emitted earlier when nothing changed.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
