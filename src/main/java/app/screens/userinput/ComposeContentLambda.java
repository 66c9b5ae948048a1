/*
 * Two-argument content callback whose variant selects one of three bodies, each taking a q_2
 * composer and a boxed int. Variant 0 renders UserUpdateNameScreen from a UserUpdateNameActivity's
 * view model, and variant 1 renders InvoiceScreen from a RequestInvoiceActivity's view model. Any
 * other value lays out date text, an optional banner and item-count text from an
 * OrderDetailViewState. Every body gates its work on the same bit test of the int and calls F when
 * that test fails. captured must be of the type its variant casts it to.
 */
package app.screens.userinput;

import E.D_2;
import E.F_2;
import E.Z1_2;
import E.x1_2;

import app.compose.material.w5_2;

import app.agecheck.AppColors;
import agecheck.TextStyles;

import app.fee.OrderDetailViewState;

import app.compose.foundation.TestTagModifier;

import app.ui2.BannerMessage;
import app.ui2.ImageState;

import com.melvotec.consumer.feature.invoice.presentation.InvoiceViewModel;
import com.melvotec.consumer.feature.invoice.presentation.RequestInvoiceActivity;
import com.melvotec.consumer.feature.userupdatename.UpdateNameViewModel;
import com.melvotec.consumer.feature.userupdatename.UserUpdateNameActivity;
import com.melvotec.consumer.feature.userupdatename.UserUpdateNameScreenKt;

import invoice.webview.InvoiceWebViewKt;

import g1.c1_2;

import h0.b1_2;
import h0.j2_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final int variant;
    public final Object captured;

    public ComposeContentLambda(Object obj, int i) {
        this.variant = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        v0.l_2.a_2 modifierCompanion = v0.l_2.a_2.a;
        Object value = this.captured;
        switch (i) {
            case 0:
                UserUpdateNameActivity userUpdateNameActivity = (UserUpdateNameActivity) value;
                q_2 composer = (q_2) obj;
                int intValue = ((Integer) obj2).intValue();
                int defaultValue = UserUpdateNameActivity.DEFAULT_VALUE;
                // Passes bit 0, plus whether the low two bits differ from 2. Example: 2 gives q(0,
                // false) and 3 gives q(1, true).
                if (composer.q(1 & intValue, (intValue & 3) != 2)) {
                    UserUpdateNameScreenKt.UserUpdateNameScreen((UpdateNameViewModel) userUpdateNameActivity.viewModel.getValue(), Z1_2.a(Z1_2.e(modifierCompanion)), composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 1:
                RequestInvoiceActivity requestInvoiceActivity = (RequestInvoiceActivity) value;
                q_2 composer2 = (q_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int initialFlags = RequestInvoiceActivity.INITIAL_FLAGS;
                if (composer2.q(intValue2 & 1, (intValue2 & 3) != 2)) {
                    InvoiceWebViewKt.InvoiceScreen((InvoiceViewModel) requestInvoiceActivity.viewModel.getValue(), composer2, 0);
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
            default:
                OrderDetailViewState orderDetailViewState = (OrderDetailViewState) value;
                q_2 composer3 = (q_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.q(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // These values are computed before D runs and are applied through the j2_2
                    // calls below.
                    F_2 measurePolicy = D_2.a(E.h_2.c, v0.d_2.a_2.m, composer3, 0);
                    int hashCode = Long.hashCode(composer3.m());
                    b1_2 localMap = composer3.o();
                    v0.l_2 materialized = v0.i_2.c(composer3, modifierCompanion);
                    V0.g_2.U.getClass();
                    V0.H_2$a nodeFactory = V0.g_2.a_2.b_4;
                    // When k returns null, h0.m_2.a is called and the method then throws, so D and
                    // everything after it never run.
                    if (composer3.k() == null) {
                        h0.m_2.a();
                        throw null;
                    }
                    composer3.D();
                    // f decides between E with the node factory and p; the j2_2 calls follow in
                    // either case.
                    if (composer3.f()) {
                        composer3.E(nodeFactory);
                    } else {
                        composer3.p();
                    }
                    // These five calls pair each prepared value with a V0.g_2.a_2 key. hashCode is
                    // the composer's m value hashed with Long.hashCode.
                    j2_2.c(composer3, measurePolicy, V0.g_2.a_2.g_4);
                    j2_2.c(composer3, localMap, V0.g_2.a_2.f_4);
                    j2_2.a(composer3, hashCode, V0.g_2.a_2.j);
                    j2_2.b(composer3, V0.g_2.a_2.k);
                    j2_2.c(composer3, materialized, V0.g_2.a_2.d_4);
                    String str = orderDetailViewState.orderData.dateText;
                    c1_2 textStyle = TextStyles.subheading;
                    long color = AppColors.K;
                    // dateStyle combines TextStyles.subheading with the color AppColors.K.
                    c1_2 dateStyle = c1_2.a(textStyle, color, 0L, null, null, 0L, null, 0L, null, null, 16777214);
                    // The date text is drawn through w5_2.b on a modifier tagged labelDate, with
                    // dateStyle as its style.
                    w5_2.b(str, TestTagModifier.testTag(E.b1_2.h(x1_2.d(modifierCompanion, 1.0f), 0.0f, 8, 1), "labelDate"), 0L, 0L, 0L, null, new r1.h_2(3), 0L, 0, false, 0, 0, null, dateStyle, composer3, 0, 0, 65020);
                    ImageState imageState = orderDetailViewState.orderData.infoBanner;
                    // Both branches open with N and close with H, each under its own key, so the
                    // calls stay paired whether or not infoBanner is null. Only the non-null
                    // branch draws the banner.
                    if (imageState == null) {
                        composer3.N(1482649152);
                        composer3.H();
                    } else {
                        composer3.N(1482649153);
                        BannerMessage.banner(imageState, E.b1_2.h(modifierCompanion, 16, 0.0f, 2), null, null, composer3, 48, 12);
                        composer3.H();
                    }
                    // The item-count text is tagged labelItemCount and styled with
                    // TextStyles.smallLabel.
                    w5_2.b(orderDetailViewState.orderData.itemCountText, E.b1_2.j(TestTagModifier.testTag(x1_2.d(modifierCompanion, 1.0f), "labelItemCount"), 0.0f, 24, 0.0f, 0.0f, 13), 0L, 0L, 0L, null, new r1.h_2(3), 0L, 0, false, 0, 0, null, TextStyles.smallLabel, composer3, 0, 0, 65020);
                    // Matches the earlier D call and runs after every child call.
                    composer3.s();
                } else {
                    composer3.F();
                }
                return Unit.INSTANCE;
        }
    }
}
