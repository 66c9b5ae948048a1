/*
 * Handles banner impression callbacks by turning an index and a start and end time into an
 * ImpressionEvent for the callbacks' action listener. An index outside the banner state list is
 * not used. Instead it is wrapped in an IndexOutOfBoundsException describing both banner lists and
 * passed to CrashlyticsLogKt.logException, and the call returns without sending any event.
 */
package home.events;

import java.util.ArrayList;
import java.util.List;

import app.banner2.BannerState;
import app.crash.CrashlyticsLogKt;

import com.melvotec.consumer.feature.home.Section;
import com.melvotec.consumer.feature.home.ui.adapter.HomeAction;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class BannerClickLambda implements Function3 {
    public final Pt.b_2 banners;
    public final Section.DeepLinkMarketingBannerSlider state;
    public final CategoryViewHolder2 callbacks;

    public BannerClickLambda(Pt.b_2 immutableList, Section.DeepLinkMarketingBannerSlider deepLinkMarketingBannerSlider, CategoryViewHolder2 categoryViewHolder2) {
        this.banners = immutableList;
        this.state = deepLinkMarketingBannerSlider;
        this.callbacks = categoryViewHolder2;
    }

    @Override
    public final Object invoke(Object indexArg, Object startArg, Object endArg) {
        Section.DeepLinkMarketingBannerSlider deepLinkMarketingBannerSlider = this.state;
        ArrayList stateBanners = deepLinkMarketingBannerSlider.banners;
        int index = (Integer) indexArg;
        long impressionStart = (Long) startArg;
        long impressionEnd = (Long) endArg;
        List bannerStates = this.banners;
        // Only the banner state list is checked; with 3 states, index 3 or -1 takes this branch,
        // giving a message that starts index=3, bannersSize=3 and continues with the state's
        // banner count and ids.
        if (index < 0 || index >= bannerStates.size()) {
            int size = bannerStates.size();
            int stateSize = stateBanners.size();
            String stateBannerIds = CollectionsKt.P(stateBanners, ", ", null, null, new CategoryIdSelector(), 30);
            String message = "index=" + index + ", bannersSize=" + size + ", stateBannersSize=" + stateSize + ", stateBannerIds=" + stateBannerIds;
            CrashlyticsLogKt.logException(new IndexOutOfBoundsException(message));
            return Unit.INSTANCE;
        }
        BannerState item = (BannerState) bannerStates.get(index);
        Function1<HomeAction, Unit> actionListener = this.callbacks.actionListener;
        String title = item.title;
        String titleOrEmpty = title == null ? "" : title;
        int listPosition = deepLinkMarketingBannerSlider.listPosition;
        // listPosition comes from the slider section, while id, trackingId and title come from the
        // banner state at the index; a null title is sent as an empty string.
        actionListener.invoke(new ImpressionEvent(index, listPosition, impressionStart, impressionEnd, item.id, item.trackingId, titleOrEmpty));
        return Unit.INSTANCE;
    }
}
