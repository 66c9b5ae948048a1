/*
 * Builds a message card for a CardMessageState on the h0.q_2 passed as the first argument. The
 * card is an outer column holding a header row, then an optional divider and info row when
 * infoText is set, then an optional footer slot, then a bottom spacer of 16. The header row holds
 * a size-32 coloured box around a size-24 icon, followed by a column with the title and the styled
 * body. Each nested layout is opened with the same call sequence and closed with composer.s(), so
 * opens and closes must stay balanced and in order. The second argument carries change flags that
 * decide whether anything is emitted at all.
 */
package app.ui2;

import app.compose.material.w5_2;

import app.R;
import app.agecheck.AppColors;
import app.agecheck.TextStyles;
import app.delivery4.SlotApplier;

import h0.j2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import styledtext.StyledTextKt;

public final class ContentSlot implements Function2 {
    public final Function2 footer;
    public final CardMessageState model;

    public ContentSlot(CardMessageState model, Function2 footer) {
        this.model = model;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        int changed = (Integer) obj2;
        // Content is emitted only when composer.q returns true. It receives the low bit of changed
        // and whether the two low bits differ from 2, so changed = 2 passes false and changed = 3
        // passes true. When it returns false, composer.F() runs instead.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            E.h_2.k columnArrangement = E.h_2.c;
            v0.f_2.a_2 columnAlignment = v0.d_2.a_2.m;
            // This is the outer column's policy; columnArrangement and columnAlignment are reused
            // later for the text column inside the header row.
            E.F_2 columnPolicy = E.D_2.a(columnArrangement, columnAlignment, composer, 0);
            int hashCodeLong = Long.hashCode(composer.m());
            h0.b1_2 locals = composer.o();
            v0.l_2.a_2 companion = v0.l_2.a_2.a;
            v0.l_2 materialized = v0.i_2.c(composer, companion);
            V0.H_2.a composeNodeFactory = V0.g_2.a_2.b_4;
            // Every layout open requires composer.k() to be non-null. Otherwise h0.m_2.a() runs,
            // and if it returns, throw null raises a NullPointerException.
            if (composer.k() == null) {
                h0.m_2.a();
                throw null;
            }
            composer.D();
            // composer.f() chooses between creating the node through composer.E with
            // composeNodeFactory and calling composer.p(). The same setter calls follow either
            // way.
            if (composer.f()) {
                composer.E(composeNodeFactory);
            } else {
                composer.p();
            }
            // For each layout the setters run in a fixed order: measure policy, then locals, then
            // the hash of composer.m(), then composeSetReset, then the materialized modifier.
            V0.g_2.a_2.e setMeasurePolicy = V0.g_2.a_2.g_4;
            j2_2.c(composer, columnPolicy, setMeasurePolicy);
            V0.g_2.a_2.g setLayoutDirection = V0.g_2.a_2.f_4;
            j2_2.c(composer, locals, setLayoutDirection);
            Integer valueOf = hashCodeLong;
            V0.g_2.a_2.b composeIntSetter = V0.g_2.a_2.j;
            j2_2.a(composer, valueOf, composeIntSetter);
            V0.g_2.a_2.a composeSetReset = V0.g_2.a_2.k;
            j2_2.b(composer, composeSetReset);
            V0.g_2.a_2.f setModifier = V0.g_2.a_2.d_4;
            j2_2.c(composer, materialized, setModifier);
            v0.l_2 headerPadding = E.b1_2.j(companion, 16, 16, 16, 0.0f, 8);
            E.h_2.j rowArrangement = E.h_2.a;
            v0.f_2.b_2 rowAlignment = v0.d_2.a_2.j;
            E.s1_2 rowPolicy = E.q1_2.a(rowArrangement, rowAlignment, composer, 48);
            int hashCodeLong2 = Long.hashCode(composer.m());
            h0.b1_2 locals2 = composer.o();
            v0.l_2 materialized2 = v0.i_2.c(composer, headerPadding);
            if (composer.k() == null) {
                h0.m_2.a();
                throw null;
            }
            composer.D();
            if (composer.f()) {
                composer.E(composeNodeFactory);
            } else {
                composer.p();
            }
            j2_2.c(composer, rowPolicy, setMeasurePolicy);
            j2_2.c(composer, locals2, setLayoutDirection);
            // Applies the hash with composeIntSetter and composeSetReset, the same pair the outer
            // column applies through j2_2.a and j2_2.b.
            SlotApplier.applyBothSlots(hashCodeLong2, composer, composeIntSetter, composer, composeSetReset);
            j2_2.c(composer, materialized2, setModifier);
            // The icon box is size 32, filled with the model's iconBackgroundColor and shaped by
            // N.g_2.a. The painter from iconRes is drawn inside it at size 24, tinted with
            // iconTint.
            v0.l_2 iconBackground = y.n_2.b(E.x1_2.o(companion, 32), this.model.iconBackgroundColor, N.g_2.a);
            T0.Z_2 boxPolicy = E.q_2.d(v0.d_2.a_2.e, false);
            int hashCodeLong3 = Long.hashCode(composer.m());
            h0.b1_2 locals3 = composer.o();
            v0.l_2 materialized3 = v0.i_2.c(composer, iconBackground);
            if (composer.k() == null) {
                h0.m_2.a();
                throw null;
            }
            composer.D();
            if (composer.f()) {
                composer.E(composeNodeFactory);
            } else {
                composer.p();
            }
            j2_2.c(composer, boxPolicy, setMeasurePolicy);
            j2_2.c(composer, locals3, setLayoutDirection);
            SlotApplier.applyBothSlots(hashCodeLong3, composer, composeIntSetter, composer, composeSetReset);
            j2_2.c(composer, materialized3, setModifier);
            H0.c_2 iconPainter = b1.b_2.a(this.model.iconRes, composer, 0);
            v0.l_2 iconSize = E.x1_2.o(companion, 24);
            long iconTint = this.model.iconTint;
            y.o0_2.a(iconPainter, null, iconSize, null, null, 0.0f, new C0.Y_2(5, iconTint), composer, 440, 56);
            // Closes only the icon box; the header row stays open, so the text column becomes its
            // next child.
            composer.s();
            v0.l_2 textPadding = E.b1_2.j(companion, 12, 0.0f, 0.0f, 0.0f, 14);
            E.F_2 textColumnPolicy = E.D_2.a(columnArrangement, columnAlignment, composer, 0);
            int hashCodeLong4 = Long.hashCode(composer.m());
            h0.b1_2 locals4 = composer.o();
            v0.l_2 materialized4 = v0.i_2.c(composer, textPadding);
            if (composer.k() == null) {
                h0.m_2.a();
                throw null;
            }
            composer.D();
            if (composer.f()) {
                composer.E(composeNodeFactory);
            } else {
                composer.p();
            }
            j2_2.c(composer, textColumnPolicy, setMeasurePolicy);
            j2_2.c(composer, locals4, setLayoutDirection);
            SlotApplier.applyBothSlots(hashCodeLong4, composer, composeIntSetter, composer, composeSetReset);
            j2_2.c(composer, materialized4, setModifier);
            long titleColor = AppColors.titleText;
            // The title uses AppColors.titleText and TextStyles.tinyLabel.
            w5_2.b(this.model.title, null, titleColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.tinyLabel, composer, 0, 0, 65530);
            E.A1_2.a(composer, E.x1_2.e(companion, 4));
            // The body passes AppColors.bodyText as its colour argument, while its style comes
            // from g1.c1_2.a applied to TextStyles.heading and titleColor.
            StyledTextKt.StyledText(this.model.body, null, AppColors.bodyText, 0, g1.c1_2.a(TextStyles.heading, titleColor, 0L, null, null, 0L, null, 0L, null, null, 16777214), 0, 0L, 0L, 0L, false, composer, 0, 66584058);
            // The first s() closes the text column and the second closes the header row.
            composer.s();
            composer.s();
            // The info section runs only for a non-null infoText. It emits a spacer of 8, a
            // divider in AppColors.dividerLine, then a row whose icon and text both use
            // AppColors.infoTint.
            if (this.model.infoText != null) {
                // Each branch calls N with its own key and then H, so the calls stay paired
                // whichever branch runs; the footer below follows the same pattern.
                composer.N(49014989);
                E.A1_2.a(composer, E.x1_2.e(companion, 8));
                app.compose.material.P0_2.a(null, AppColors.dividerLine, 0.0f, 0.0f, composer, 0, 13);
                v0.l_2 infoPadding = E.b1_2.j(companion, 16, 8, 16, 0.0f, 8);
                E.s1_2 infoRowPolicy = E.q1_2.a(rowArrangement, rowAlignment, composer, 48);
                int hashCodeLong5 = Long.hashCode(composer.m());
                h0.b1_2 locals5 = composer.o();
                v0.l_2 materialized5 = v0.i_2.c(composer, infoPadding);
                if (composer.k() == null) {
                    h0.m_2.a();
                    throw null;
                }
                composer.D();
                if (composer.f()) {
                    composer.E(composeNodeFactory);
                } else {
                    composer.p();
                }
                j2_2.c(composer, infoRowPolicy, setMeasurePolicy);
                j2_2.c(composer, locals5, setLayoutDirection);
                SlotApplier.applyBothSlots(hashCodeLong5, composer, composeIntSetter, composer, composeSetReset);
                j2_2.c(composer, materialized5, setModifier);
                H0.c_2 infoPainter = b1.b_2.a(R.drawable.ic_info_outline, composer, 0);
                v0.l_2 infoIconSize = E.x1_2.q(32, 20, companion);
                long infoTint = AppColors.infoTint;
                y.o0_2.a(infoPainter, null, infoIconSize, null, null, 0.0f, new C0.Y_2(5, infoTint), composer, 440, 56);
                v0.l_2 infoTextPadding = E.b1_2.j(companion, 12, 0.0f, 0.0f, 0.0f, 14);
                w5_2.b(this.model.infoText, infoTextPadding, infoTint, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.title, composer, 48, 0, 65528);
                // Closes the info row before H ends this branch's keyed group.
                composer.s();
                composer.H();
            } else {
                composer.N(49711714);
                composer.H();
            }
            // A null footer emits nothing. Otherwise the footer is invoked with this composer and
            // flags of 0, inside its own keyed group, after the header and info sections.
            Function2 function2 = this.footer;
            if (function2 == null) {
                composer.N(49727833);
                composer.H();
            } else {
                composer.N(417246120);
                function2.invoke(composer, 0);
                composer.H();
                Unit unit = Unit.INSTANCE;
            }
            E.A1_2.a(composer, E.x1_2.e(companion, 16));
            // Closes the outer column opened first, so the trailing spacer of 16 sits inside it.
            composer.s();
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
