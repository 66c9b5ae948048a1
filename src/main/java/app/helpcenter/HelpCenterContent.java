/*
 * A composable body for a HelpCenterFragment that draws the help center's main destination. Each
 * pass gets a holder from w_2.a and builds four collectors (order status, chat, refund, support),
 * each bound to the fragment and that holder. Each collector is stored in the composer and rebuilt
 * only when the fragment or holder changes, or when nothing has been stored yet. Each collector
 * goes to d0_2.d with the constant key Boolean.TRUE. The fragment's HelpCenterContent then gets
 * the same holder, MainDestination, the four view models read from its properties, a modifier from
 * Z1_2.d, and the flag value 48.
 */
package app.helpcenter;

import E.Z1_2;
import E.x1_2;

import app.util.collections.HelpCenterEventViewModel;
import app.util.collections.HelpCenterViewModel2;
import app.util.collections.HelpCenterViewModel3;
import app.util.collections.HelpCenterViewModel4;

import b4.b0_2;
import b4.o0_2;

import com.melvotec.consumer.feature.helpcenter.HelpCenterDestination;
import com.melvotec.consumer.feature.helpcenter.HelpCenterFragment;
import com.melvotec.consumer.feature.helpcenter.HelpCenterFragment.ChatCollector;
import com.melvotec.consumer.feature.helpcenter.HelpCenterFragment.OrderStatusCollector;
import com.melvotec.consumer.feature.helpcenter.HelpCenterFragment.RefundCollector;
import com.melvotec.consumer.feature.helpcenter.HelpCenterFragment.SupportCollector;

import app.ui.host.w_2;

import h0.d0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HelpCenterContent implements Function2 {
    public final HelpCenterFragment fragment;

    public HelpCenterContent(HelpCenterFragment helpCenterFragment) {
        this.fragment = helpCenterFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        int flags = (Integer) obj2;
        // The first argument is bit 0 of flags, and the second is false only when the low two bits
        // equal 2; for example, flags 2 gives q(0, false). A false result calls F and skips all
        // drawing.
        if (!composer.q(flags & 1, (flags & 3) != 2)) {
            composer.F();
        } else {
            b0_2 rememberItemsHolder = w_2.a(new o0_2[0], composer);
            HelpCenterFragment helpCenterFragment = this.fragment;
            // The non-short-circuit | makes A run on both the fragment and the holder on every
            // pass, even after the first reports a change.
            boolean changed = composer.A(helpCenterFragment) | composer.A(rememberItemsHolder);
            Object rememberedValue = composer.y();
            // A stored value identical to this marker counts as a change, so a new collector is
            // built and saved with r().
            Object empty = h0.q_2.a_2.a;
            if (changed || rememberedValue == empty) {
                rememberedValue = new OrderStatusCollector(helpCenterFragment, rememberItemsHolder, null);
                composer.r(rememberedValue);
            }
            // The key is the same constant on every pass; only a rebuilt collector differs between
            // passes.
            d0_2.d(composer, Boolean.TRUE, (Function2) rememberedValue);
            boolean changed2 = composer.A(helpCenterFragment) | composer.A(rememberItemsHolder);
            Object rememberedValue2 = composer.y();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new ChatCollector(helpCenterFragment, rememberItemsHolder, null);
                composer.r(rememberedValue2);
            }
            d0_2.d(composer, Boolean.TRUE, (Function2) rememberedValue2);
            boolean changed3 = composer.A(helpCenterFragment) | composer.A(rememberItemsHolder);
            Object rememberedValue3 = composer.y();
            if (changed3 || rememberedValue3 == empty) {
                rememberedValue3 = new RefundCollector(helpCenterFragment, rememberItemsHolder, null);
                composer.r(rememberedValue3);
            }
            d0_2.d(composer, Boolean.TRUE, (Function2) rememberedValue3);
            boolean changed4 = composer.A(helpCenterFragment) | composer.A(rememberItemsHolder);
            Object rememberedValue4 = composer.y();
            if (changed4 || rememberedValue4 == empty) {
                rememberedValue4 = new SupportCollector(helpCenterFragment, rememberItemsHolder, null);
                composer.r(rememberedValue4);
            }
            d0_2.d(composer, Boolean.TRUE, (Function2) rememberedValue4);
            v0.l_2 modifier = Z1_2.d(x1_2.c);
            // The content uses the same holder the four collectors were bound to, so all of them
            // share it.
            helpCenterFragment.HelpCenterContent(rememberItemsHolder, HelpCenterDestination.MainDestination.INSTANCE, (HelpCenterViewModel3) helpCenterFragment.helpViewModelProperty.getValue(), (HelpCenterViewModel2) helpCenterFragment.orderViewModelProperty.getValue(), (HelpCenterViewModel4) helpCenterFragment.refundViewModelProperty.getValue(), (HelpCenterEventViewModel) helpCenterFragment.supportViewModelProperty.getValue(), modifier, composer, 48);
        }
        return Unit.INSTANCE;
    }
}
