/*
 * Two-argument function object that lays out a voucher card body: an outer box, made clickable
 * only when onClick is non-null, holding a column with a title row and then a trailing section.
 * The box, column and row each run the same node set-up on the composer, reusing the factory and
 * setter constants fetched once for the box. Text colours follow the enabled flag. The badge
 * appears only when expiresAt is non-null. The trailing section shows either a detail panel or a
 * dashed divider with the description. composer.s() is called once after the row's content and
 * twice at the end, one call for each node begun with D().
 */
package app.ui.callbacks2;

import C0.m0_2;

import E.A1_2;
import E.J0_2;
import E.q1_2;
import E.s1_2;
import E.x1_2;

import T0.Z_2;

import app.compose.material.w5_2;

import app.agecheck.AppColors;
import app.agecheck.TextStyles;
import app.badge.BadgeColors;
import app.badge.BadgeKt;
import app.badge.BadgeUiModel;
import app.delivery4.SlotApplier;

import g1.c1_2;

import h0.b1_2;
import h0.j2_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ItemDetailLambda implements Function2 {
    public final Function0 onClick;
    public final VoucherUiModel item;
    public final boolean enabled;
    public final Function0 onRetry;

    public ItemDetailLambda(Function0 onClick, VoucherUiModel item, boolean enabled, Function0 onRetry) {
        this.onClick = onClick;
        this.item = item;
        this.enabled = enabled;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        q_2 composer = (q_2) o;
        int intValue = (Integer) o1;
        // Same flag check as the other lambdas: when the low two bits of the second argument equal
        // 2, the second value given to q is false.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            l_2.a_2 outerModifier = l_2.a_2.a;
            Function0 onClick = this.onClick;
            l_2 clickModifier;
            // With no click callback, clickModifier stays null and the plain outerModifier is used
            // below. Both branches still make N then H calls, with keys that differ by one.
            if (onClick == null) {
                composer.N(-2020524703);
                composer.H();
                clickModifier = null;
            } else {
                composer.N(-2020524702);
                boolean changed = composer.M(onClick);
                Object rememberedValue = composer.y();
                // The ForwardingAction wrapper is rebuilt only when onClick changed or the
                // remembered value is the constant q_2.a_2.a. It is then given to y.K_2.c with
                // outerModifier to form the click modifier.
                if (changed || rememberedValue == q_2.a_2.a) {
                    rememberedValue = new ForwardingAction(onClick, 0);
                    composer.r(rememberedValue);
                }
                clickModifier = y.K_2.c(15, null, (Function0) rememberedValue, outerModifier, false);
                composer.H();
            }
            // Falls back to the plain outerModifier when no click modifier was made.
            l_2 outer = clickModifier == null ? outerModifier : clickModifier;

            // Outer box
            Z_2 boxPolicy = E.q_2.d(v0.d_2.a_2.a, false);
            // The hash of composer.m() and the map from o() are read before D() and written to the
            // new node by the setters below.
            int hashCode = Long.hashCode(composer.m());
            b1_2 boxLocalMap = composer.o();
            l_2 boxModifier = v0.i_2.c(composer, outer);
            V0.H_2.a factory = V0.g_2.a_2.b_4;
            // A null from k() ends the call: h0.m_2.a() runs, and if it returns, throw null raises
            // a NullPointerException.
            if (composer.k() == null) {
                h0.m_2.a();
                throw null;
            }
            composer.D();
            // f() selects between E(factory) and p(). The box, column and row all take this same
            // branch with the same factory.
            if (composer.f()) {
                composer.E(factory);
            } else {
                composer.p();
            }
            // These setter constants are fetched once and reused for the column and row. Each node
            // gets its measure policy, local map, hash, reset and modifier in the same order.
            V0.g_2.a_2.e setMeasurePolicy = V0.g_2.a_2.g_4;
            j2_2.c(composer, boxPolicy, setMeasurePolicy);
            V0.g_2.a_2.g setLocalMap = V0.g_2.a_2.f_4;
            j2_2.c(composer, boxLocalMap, setLocalMap);
            Integer boxedHash = hashCode;
            V0.g_2.a_2.b setHash = V0.g_2.a_2.j;
            j2_2.a(composer, boxedHash, setHash);
            V0.g_2.a_2.a resetNode = V0.g_2.a_2.k;
            j2_2.b(composer, resetNode);
            V0.g_2.a_2.f setModifier = V0.g_2.a_2.d_4;
            j2_2.c(composer, boxModifier, setModifier);

            // Column inside the box
            E.F_2 columnPolicy = E.D_2.a(E.h_2.c, v0.d_2.a_2.m, composer, 0);
            int hashCode2 = Long.hashCode(composer.m());
            b1_2 columnLocalMap = composer.o();
            l_2 columnModifier = v0.i_2.c(composer, outerModifier);
            if (composer.k() == null) {
                h0.m_2.a();
                throw null;
            }
            composer.D();
            if (composer.f()) {
                composer.E(factory);
            } else {
                composer.p();
            }
            j2_2.c(composer, columnPolicy, setMeasurePolicy);
            j2_2.c(composer, columnLocalMap, setLocalMap);
            // SlotApplier.applyBothSlots receives the hash, setHash and resetNode where the box
            // called j2_2.a and j2_2.b directly. The row does the same.
            SlotApplier.applyBothSlots(hashCode2, composer, setHash, composer, resetNode);
            j2_2.c(composer, columnModifier, setModifier);
            // spacing is 16 and is reused for the row's horizontal padding, the title's end
            // padding, the divider call and the A1_2.a calls before the row and after the text.
            float spacing = 16;
            A1_2.a(composer, x1_2.e(outerModifier, spacing));

            // Title row
            l_2 innerModifier = E.b1_2.h(x1_2.d(outerModifier, 1.0F), spacing, 0.0F, 2);
            s1_2 rowPolicy = q1_2.a(E.h_2.a, v0.d_2.a_2.k, composer, 48);
            int hashCode3 = Long.hashCode(composer.m());
            b1_2 rowLocalMap = composer.o();
            l_2 rowModifier = v0.i_2.c(composer, innerModifier);
            if (composer.k() == null) {
                h0.m_2.a();
                throw null;
            }
            composer.D();
            if (composer.f()) {
                composer.E(factory);
            } else {
                composer.p();
            }
            j2_2.c(composer, rowPolicy, setMeasurePolicy);
            j2_2.c(composer, rowLocalMap, setLocalMap);
            SlotApplier.applyBothSlots(hashCode3, composer, setHash, composer, resetNode);
            j2_2.c(composer, rowModifier, setModifier);
            VoucherUiModel vouch = this.item;
            String vouchTitle = vouch.title;
            String description = vouch.rejectionReason;
            if (!(1.0F > 0.0)) {
                F.a_2.a("invalid weight; must be greater than zero");
            }
            l_2 titleModifier = E.b1_2.j(new J0_2(1.0F, true), 0.0F, 0.0F, spacing, 0.0F, 11);
            c1_2 textStyle = TextStyles.caption;
            boolean enabled = this.enabled;
            // The title colour is AppColors.inverseText when enabled and AppColors.defaultText
            // otherwise. The rest of TextStyles.caption comes through c1_2.a.
            c1_2 titleStyle = c1_2.a(textStyle, enabled ? AppColors.inverseText : AppColors.defaultText, 0L, null, null, 0L, null, 0L, null, null, 16777214);
            w5_2.b(vouchTitle, titleModifier, 0L, 0L, 0L, null, new r1.h_2(5), 0L, 2, false, 1, 0, null, titleStyle, composer, 0, 3120, 54780);
            String str = vouch.expiresAt;
            // No badge is drawn when expiresAt is null, but both branches still call N, with keys
            // that differ by one, before H.
            if (str == null) {
                composer.N(-84273617);
                composer.H();
            } else {
                composer.N(-84273616);
                BadgeColors badgeColors;
                // An enabled badge uses m0_2.f at 0.3 through m0_2.b as background, with inverse
                // text and no border. A disabled badge uses a defaultText background,
                // neutralAccent content and an m0_2 border in the outline colour.
                if (enabled) {
                    long background = m0_2.b(0.3F, m0_2.f);
                    long content = AppColors.inverseText;
                    badgeColors = new BadgeColors(background, content, null);
                } else {
                    long background = AppColors.defaultText;
                    long content = AppColors.neutralAccent;
                    long outline = AppColors.outline;
                    m0_2 border = new m0_2(outline);
                    badgeColors = new BadgeColors(background, content, border);
                }
                BadgeKt.Badge(new BadgeUiModel(str, badgeColors, null), null, composer, 0);
                Unit unit = Unit.INSTANCE;
                composer.H();
            }
            composer.s();
            // trailingContent is true when either the details or the apply button is visible, and
            // it picks the detail-panel layout below.
            boolean trailingContent = vouch.isDetailsButtonVisible || vouch.isApplyButtonVisible;
            // The rejection reason stays as the description only when it is non-null, non-empty
            // and showRejectionReasonAsSubtitle is true. Otherwise the subtitle replaces it, so an
            // empty reason with the flag set still shows the subtitle.
            if (description == null || description.length() == 0 || !vouch.showRejectionReasonAsSubtitle) {
                description = vouch.subtitle;
            }
            // With a button visible, the order is: an 8-unit A1_2.a call, the description at full
            // width with padding 16, then VoucherDetailPanel with the voucher, onClick and
            // onRetry.
            if (trailingContent) {
                composer.N(-239349886);
                A1_2.a(composer, x1_2.e(outerModifier, 8));
                VoucherComposeKt.VoucherText(description, enabled ? AppColors.inverseText : AppColors.mutedText, E.b1_2.h(x1_2.d(outerModifier, 1.0F), spacing, 0.0F, 2), 0, 0, composer, 384, 24);
                VoucherComposeKt.VoucherDetailPanel(vouch, onClick, this.onRetry, null, composer, 0);
                composer.H();
            } else {
                // Without buttons, the order is: a dashed divider between two 8-unit A1_2.a calls,
                // then the description with 1 and 1 where the other branch passes 0 and 0, then a
                // final 16-unit A1_2.a call.
                composer.N(-238884173);
                float smallSpacing = 8;
                A1_2.a(composer, x1_2.e(outerModifier, smallSpacing));
                DashedDividerKt.DashedDivider(null, spacing, 0.0F, 0.0F, AppColors.neutralAccent, 0.0F, false, composer, 1572912, 45);
                A1_2.a(composer, x1_2.e(outerModifier, smallSpacing));
                VoucherComposeKt.VoucherText(description, enabled ? AppColors.inverseText : AppColors.mutedText, E.b1_2.h(x1_2.d(outerModifier, 1.0F), spacing, 0.0F, 2), 1, 1, composer, 28032, 0);
                A1_2.a(composer, x1_2.e(outerModifier, spacing));
                composer.H();
            }
            // These two s() calls pair with the column and the box begun above. The row's call was
            // made before trailingContent was computed.
            composer.s();
            composer.s();
        } else {
            // When the flag check fails nothing is laid out and only composer.F() is called.
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
