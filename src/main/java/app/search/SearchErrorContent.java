/*
 * Composable body for the search fragment's error state. It builds a static header from resource
 * ids and renders EmptyView with two callbacks bound to the fragment. Each callback is remembered
 * in the composition and rebuilt only when the fragment reference changes or no value is stored
 * yet.
 */
package app.search;

import app.deferred.BannerSearchThunk;
import app.deferred.SearchSelectThunk;

import com.melvotec.consumer.feature.search.SearchFragment;

import runtime.Composer;
import runtime.Composer.ComposerCompanion.ComposerEmpty;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui2.EmptyView;
import app.ui2.HeaderModel;

public final class SearchErrorContent implements Function2 {

    public final SearchFragment $fragment;

    public SearchErrorContent(final SearchFragment inFragment) {
        this.$fragment = inFragment;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Bit 0 of changed, and whether its low two bits equal 2, decide execution; when
        // shouldExecute refuses, the group is skipped and the previous output stays.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            HeaderModel.StaticHeader staticHeader = new HeaderModel.StaticHeader(0x7f130776, 0x7f130775, null, Integer.valueOf(0x7f130773), Integer.valueOf(0x7f130774), 32);
            SearchFragment searchFragment = this.$fragment;
            final boolean changed1 = composer.changed(searchFragment);
            Object next = composer.rememberedValue();
            final ComposerEmpty composerEmpty = Composer.ComposerCompanion.instance;
            // A changed fragment or the empty sentinel forces a fresh SearchSelectThunk; otherwise
            // the remembered one is reused, so EmptyView gets the same callback object.
            if (changed1 || next == composerEmpty) {
                SearchSelectThunk searchSelectThunk = new SearchSelectThunk(searchFragment, 1);
                composer.updateRememberedValue(searchSelectThunk);
                next = searchSelectThunk;
            }
            Function0 function0 = (Function0) next;
            final boolean changed2 = composer.changed(searchFragment);
            // This rememberedValue call reads the next slot, so this pair must stay after the
            // first one in the same order.
            next = composer.rememberedValue();
            if (changed2 || next == composerEmpty) {
                BannerSearchThunk bannerSearchThunk = new BannerSearchThunk(searchFragment, 1);
                composer.updateRememberedValue(bannerSearchThunk);
                next = bannerSearchThunk;
            }
            // The select thunk goes in as the first callback and the banner thunk as the second.
            EmptyView.renderEmptyView(staticHeader, null, false, function0, (Function0) next, composer, 0, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
