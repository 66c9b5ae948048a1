/*
 * Draws a tappable promotional banner as a Compose composable body, called by the runtime with a
 * Composer and change flags. The whole banner sits in a Box that reacts to taps through a
 * remembered wrapper of onCtaClick. Inside the Box, a background video fills the area, or a
 * clipped thumbnail page when there is no video URL. A Column stacks an optional title and
 * subtitle over the media, and an optional call-to-action button is pinned to the bottom-end
 * corner. Nodes are emitted by hand, so each startReusableNode must be matched by an endNode in
 * the same order, and remembered slots are read by position.
 */
package app.banner2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import app.agecheck.AppColors;
import app.agecheck.TextStyles;
import app.agecheck.WebViewWidgets;

import app.cart.model.Button;

import app.compose.foundation.ClickableModifiers;
import app.compose.foundation.TestTagModifier;

import outline.ComposeOutlines;

import ui.button.ButtonKt;
import ui.button.ButtonState;
import ui.button.ServerDrivenStyle;
import ui.button.TextSize;
import ui.button.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BannerContent implements Function2 {

    /**
     * Callback shared by banner-wide taps and the CTA button; composer.changed compares its
     * identity to decide when the remembered wrappers around it are rebuilt.
     */
    public final Function1 onCtaClick;

    public final BannerState banner;

    /**
     * Passed unchanged to BackgroundVideo only, together with isLarge; the thumbnail path ignores
     * both size flags.
     */
    public final boolean isCompact;

    public final boolean isLarge;

    public BannerContent(Function1 onCtaClick, BannerState bannerState, boolean isCompact, boolean isLarge) {
        this.onCtaClick = onCtaClick;
        this.banner = bannerState;
        this.isCompact = isCompact;
        this.isLarge = isLarge;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // The body runs unless the low two bits of changed equal 2 and the composer allows
        // skipping; when it skips, skipToGroupEnd keeps the previous output and no field is read.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Function1 onCtaClick = this.onCtaClick;
            // Remember pattern: the slot keeps the wrapper until onCtaClick changes identity, and
            // Composer.Companion.Empty marks a slot never written on first composition. Each
            // rememberedValue call consumes the next slot, so this read must stay ahead of the CTA
            // branch's read.
            boolean clickChanged = composer.changed(onCtaClick);
            Object clickAction = composer.rememberedValue();
            Object empty = Composer.Companion.Empty;
            if (clickChanged || clickAction == empty) {
                clickAction = new ArticleSearchAction(onCtaClick, 0);
                composer.updateRememberedValue(clickAction);
            }
            Function0 onClick = (Function0) clickAction;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Makes the whole Box clickable with a ripple, so a tap anywhere on the banner, not
            // only on the button, calls the wrapper.
            Modifier clickableModifier = ClickableModifiers.clickableWithRipple(7, onClick, modifierCompanion, false);
            // TopStart alignment places the media and the Column from the top-left corner; Box
            // children overlap in call order, and later ones draw on top.
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.Constructor;
            // A null applier means there is no UI tree to attach nodes to; invalidApplier raises
            // an error before any node is created.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // On recomposition the existing layout node is reused, and a new one is created only
            // while inserting for the first time.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
            // Updater.set writes each value only when it differs from the one stored for this
            // node, while init runs the OnNodeInit block once, when the node is created.
            Updater.set(composer, boxMeasurePolicy, setMeasurePolicy);
            Function2 setCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals;
            Updater.set(composer, localMap, setCompositionLocals);
            Integer hashValue = compositeKeyHash;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
            Updater.update(composer, hashValue, setCompositeKeyHash);
            Function1 onNodeInit = ComposeUiNode.Companion.OnNodeInit;
            Updater.init(composer, onNodeInit);
            Function2 setModifier = ComposeUiNode.Companion.SetModifier;
            Updater.set(composer, boxModifier, setModifier);
            BannerState bannerState = this.banner;
            String videoUrl = bannerState.videoUrl;
            Button button = bannerState.button;
            // The video takes priority, so a non-null videoUrl hides the thumbnail entirely. Each
            // branch has its own replace-group key, so switching between them replaces the content
            // instead of reusing the other branch's slots.
            if (videoUrl != null) {
                composer.startReplaceGroup(342658666);
                PromoComposablesKt.BackgroundVideo(bannerState.videoUrl, this.isCompact, this.isLarge, null, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(342805823);
                String thumbnailImageUrl = bannerState.thumbnailImageUrl;
                FillElement fillMaxSize = SizeKt.FillWholeMaxSize;
                // Fills the whole box and clips the thumbnail page to a rounded-corner shape.
                WebViewWidgets.WebPage(thumbnailImageUrl, ClipKt.clip(fillMaxSize, RoundedCornerShapeKt.RoundedCornerShape(16, 16, 0.0f, 0.0f, 12)), false, null, null, null, null, null, null, composer, 0, 508);
                composer.endReplaceGroup();
            }
            // The Column with Top arrangement and Start alignment holds the text; as a later child
            // of the Box it is layered above the media.
            ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, columnMeasurePolicy, setMeasurePolicy);
            Updater.set(composer, columnLocalMap, setCompositionLocals);
            // applies the composite key hash and the node init block in one step
            ComposeOutlines.updateCompositeKeyHash(columnKeyHash, composer, setCompositeKeyHash, composer, onNodeInit);
            Updater.set(composer, columnModifier, setModifier);
            // Leaves 16 dp of space above the title.
            SpacerKt.Spacer(composer, SizeKt.height(modifierCompanion, 16));
            // A null title emits nothing, but the empty else group keeps the group structure
            // stable, so the subtitle's slots do not shift when the title appears or disappears.
            if (bannerState.title != null) {
                composer.startReplaceGroup(1276119139);
                String title = bannerState.title;
                // Full width with 16 on start and end, so the text wraps inside the banner's
                // horizontal margins.
                Modifier titleModifier = PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16, 0.0f, 16, 0.0f, 10);
                // Copies the shared caption style and replaces only its color with the banner's
                // titleColor; the subtitle does the same with the body style and subtitleColor.
                TextStyle titleStyle = TextStyle.copy(TextStyles.caption, bannerState.titleColor, 0L, null, null, 0L, null, 0L, null, null, 16777214);
                TextAlign textAlign = new TextAlign(5);
                TextKt.Text(title, titleModifier, 0L, 0L, 0L, null, textAlign, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65020);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1276383724);
                composer.endReplaceGroup();
            }
            if (bannerState.subtitle != null) {
                composer.startReplaceGroup(1276440640);
                String subtitle = bannerState.subtitle;
                Modifier subtitleModifier = PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16, 0.0f, 16, 0.0f, 10);
                TextStyle subtitleStyle = TextStyle.copy(TextStyles.body, bannerState.subtitleColor, 0L, null, null, 0L, null, 0L, null, null, 16777214);
                TextAlign textAlign2 = new TextAlign(5);
                TextKt.Text(subtitle, subtitleModifier, 0L, 0L, 0L, null, textAlign2, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 48, 0, 65020);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1276708108);
                composer.endReplaceGroup();
            }
            // Closes the Column, so the button below is emitted into the Box, which is why it can
            // use BoxScopeInstance.align.
            composer.endNode();
            // A null button hides the CTA, leaving the banner-wide click as the only tap target.
            if (button != null) {
                composer.startReplaceGroup(343779564);
                ButtonState buttonState = new ButtonState(button.text, new ServerDrivenStyle(new UiState(AppColors.buttonBackground, AppColors.buttonContent, null, 12)), TextSize.X_SMALL, false, null, 24);
                // The test tag lets UI tests find the button; padding adds 16 on end and bottom
                // before align places the button in the bottom-end corner.
                Modifier ctaModifier = PaddingKt.padding(TestTagModifier.testTag(modifierCompanion, "marketingBannerCta"), 0.0f, 0.0f, 16, 16, 3);
                BiasAlignment bottomEnd = Alignment.Companion.BottomEnd;
                Modifier alignedModifier = BoxScopeInstance.INSTANCE.align(ctaModifier, bottomEnd);
                // A second remembered slot for the same callback, wrapped in TrueCallbackAction;
                // it is read only when a button exists, inside this replace group.
                boolean ctaChanged = composer.changed(onCtaClick);
                Object ctaAction = composer.rememberedValue();
                if (ctaChanged || ctaAction == empty) {
                    ctaAction = new TrueCallbackAction(onCtaClick);
                    composer.updateRememberedValue(ctaAction);
                }
                ButtonKt.Button(buttonState, alignedModifier, (Function0) ctaAction, composer, 0, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(344342710);
                composer.endReplaceGroup();
            }
            // Closes the Box opened with the clickable modifier.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // Composable bodies return Unit; the visible result is the set of nodes emitted into the
        // composer.
        return Unit.INSTANCE;
    }
}
