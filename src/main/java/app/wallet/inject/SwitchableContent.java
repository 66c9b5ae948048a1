/*
 * Content lambda that picks one of two composables by variant, handing each the stored l_2 value
 * and the composer.
 */
package app.wallet.inject;

import app.banner2.BannerSectionsKt;

import com.melvotec.consumer.feature.wallet.WalletComposables;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

/**
 * Content lambdas: variant 0 draws the info card, every other variant the
 * banner sections.
 */
public final class SwitchableContent implements Function2 {

    public final l_2 viewModel;
    public final int variant;

    /**
     * The arity argument is not stored; only variant and the l_2 value affect invoke.
     */
    public SwitchableContent(int arity, int variant, l_2 viewModel) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        q_2 block = (q_2) composer;
        ((Integer) changed).getClass();
        switch (variant) {
            case 0: {
                int flags = l1_2.a(0b111);
                WalletComposables.InfoCard(viewModel, block, flags);
                break;
            }
            default: {
                int flags = l1_2.a(0b1);
                BannerSectionsKt.BannerSections(viewModel, block, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
