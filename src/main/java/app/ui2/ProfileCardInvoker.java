/*
 * Composer callback that emits one layout node by hand for a card header, then fills it with a
 * date heading, an optional circular icon, a title and a message. It first reads the measure
 * policy, composite key hash, local map and materialized modifier. It then creates or reuses the
 * node, writes those values into it, emits the children and closes the node. When the composer
 * allows skipping, it jumps to the group end instead.
 */
package app.ui2;

import V0.ComposeNode2;
import V0.ComposeNodeFactory;
import app.compose.material.SurfaceKt;
import app.compose.material.TextKt;
import app.agecheck.AppColors;
import app.agecheck.TextStyles;
import E.BoxKt;
import E.PaddingKt;
import E.Arrangement;
import E.SizeModifiers;
import E.MeasurePolicy;
import g1.TextStyle2;
import h0.CompositionLocalMap;
import h0.Composer;
import h0.ComposeCheck;
import h0.Updater;
import io.intercom.android.sdk.m5.home.ui.components.CountBadgeContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import N.Shapes;
import p0.ComposableLambda2;
import ps.MessageTextKt;
import r1.TextAlign;
import v0.Alignment;
import v0.Alignment2;
import v0.ComposedModifier;
import v0.Modifier2;

public final class ProfileCardInvoker implements Function2 {
    public final CardHeaderState state;

    public ProfileCardInvoker(CardHeaderState t) {
            this.state = t;
        }

    public final Object invoke(Object arg1, Object value) {
        Composer composer = (Composer) arg1;
        int changed = (Integer) value;
        // The second argument is false only when the low two bits of changed equal 2; then the
        // whole body is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Modifier2.Companion modifier = Modifier2.Companion.INSTANCE;
            // 16 serves both as the outer padding on the full-width modifier and as the gap
            // between children in the measure policy.
            float spacing = 16;
            Modifier2 paddedModifier = PaddingKt.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), spacing);
            Alignment2.Horizontal horizontalAlignment = Alignment.Companion.CenterHorizontally;
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Arrangement.spacedBy(spacing), horizontalAlignment, (Composer) composer, 54);
            // Key hash, local map and modifier are read before the node starts so the setters
            // below can write them into it.
            int keyHash = Long.hashCode(composer.currentCompositeKeyHash());
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ComposedModifier.materialize((Composer) composer, paddedModifier);
            ComposeNode2.Companion.getClass();
            ComposeNodeFactory nodeFactory = ComposeNode2.ComposeNodeCompanion.ComposeNodeConstructor;
            // A node can be emitted only with an applier. Without one, ComposeCheck.check runs and
            // throw null raises a NullPointerException.
            if (composer.getApplier() != null) {
                composer.startReusableNode();
                // During insertion a fresh node is built from the factory; on later passes the
                // existing node is reused.
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                // These setters must run after createNode or useNode and before any child is
                // emitted, so that the node is configured first.
                Updater.set((Composer) composer, measurePolicy, ComposeNode2.ComposeNodeCompanion.SetMeasurePolicy);
                Updater.set((Composer) composer, localMap, ComposeNode2.ComposeNodeCompanion.SetResolvedCompositionLocals);
                Updater.setCompositeKeyHash((Composer) composer, keyHash, ComposeNode2.ComposeNodeCompanion.SetCompositeKeyHash);
                Updater.update((Composer) composer, ComposeNode2.ComposeNodeCompanion.SetDensity);
                Updater.set((Composer) composer, materialized, ComposeNode2.ComposeNodeCompanion.SetModifier);
                // titleColor is also used below to recolour the message style.
                long titleColor = AppColors.titleText;
                // The date is shown at full width with TextAlign(3), using the heading style
                // copied with titleColor.
                TextKt.Text(this.state.date, SizeModifiers.fillMaxWidth(modifier, 1.0F), 0L, 0L, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, TextStyle2.copy(TextStyles.heading, titleColor, 0L, null, null, 0L, null, 0L, null, null, 16777214), (Composer) composer, 48, 0, 65020);
                Number iconRes = this.state.iconRes;
                // A null iconRes still opens and closes a replaceable group, under a key distinct
                // from the icon branch, so each branch keeps its own slot group across
                // recompositions.
                if (iconRes == null) {
                    composer.startReplaceableGroup(1717897321);
                    composer.endReplaceableGroup();
                } else {
                    int iconResId = iconRes.intValue();
                    composer.startReplaceableGroup(1717897322);
                    // The icon sits in a wrap-content circular Surface on the icon background, and
                    // CountBadgeContent receives the resource id to draw inside it.
                    SurfaceKt.Surface(SizeModifiers.wrapContentSize(modifier, null, 3), Shapes.CIRCLE, AppColors.iconBackground, 0L, null, 0, ComposableLambda2.composableLambda(-1401090563, (Composer) composer, new CountBadgeContent(iconResId, 1)), (Composer) composer, 1769478, 24);
                    composer.endReplaceableGroup();
                }
                // 8 is horizontal padding only, applied to both the title and the message, with
                // vertical padding 0.
                float horizontalPadding = 8;
                TextKt.Text(this.state.title, PaddingKt.paddingSymmetric(SizeModifiers.fillMaxWidth(modifier, 1.0F), horizontalPadding, 0.0F, 2), AppColors.secondaryText, 0L, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, TextStyles.emphasis, (Composer) composer, 48, 0, 65016);
                // The message uses the subheading style recoloured with titleColor, while
                // AppColors.bodyText is passed as a separate argument.
                MessageTextKt.messageText(this.state.message, PaddingKt.paddingSymmetric(SizeModifiers.fillMaxWidth(modifier, 1.0F), horizontalPadding, 0.0F, 2), AppColors.bodyText, 0, TextStyle2.copy(TextStyles.subheading, titleColor, 0L, null, null, 0L, null, 0L, null, null, 16744446), 0, 0L, 0L, 0L, false, (Composer) composer, 48, 66584056);
                // Closes the node opened by startReusableNode, so every child above belongs to it.
                composer.endNode();
            } else {
                ComposeCheck.check();
                throw null;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
