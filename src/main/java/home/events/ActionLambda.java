/*
 * Turns a two-argument function call into one of two actions, chosen by the kind set in the
 * constructor. Kind 0 looks up the banner state and the slider banner at the given index. It then
 * sends a ClickEvent with position, ids, title and deeplink to the listener held in the callback
 * state. Any other kind renders SubscriptionCardKt.SubscriptionRow with the stored card state,
 * modifier and click callback. The three captured values are stored as Object and cast back in
 * invoke, so each constructor only works with its own branch.
 */
package home.events;

import app.banner2.BannerState;
import app.cms.MarketingContent;

import com.melvotec.consumer.feature.home.Section;

import h0.D0_2;
import h0.d2_2;
import h0.l1_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import subscription.ui.SubscriptionCardKt;
import subscription.ui.SubscriptionCardState;

public final class ActionLambda implements Function2 {
    /**
     * Set to 0 by the banner constructor and 1 by the subscription constructor; invoke treats any
     * value other than 0 as the subscription case.
     */
    public final int kind;
    public final Object source;
    public final Object context;
    public final Object callbackState;

    public ActionLambda(Pt.b_2 banners, Section.DeepLinkMarketingBannerSlider state, D0_2 deepLinkStateCallBack) {
        this.kind = 0;
        this.source = banners;
        this.context = state;
        this.callbackState = deepLinkStateCallBack;
    }

    public ActionLambda(SubscriptionCardState subscriptionCardState, v0.l_2 modifier, Function0 function0, int i) {
        this.kind = 1;
        this.source = subscriptionCardState;
        this.context = modifier;
        this.callbackState = function0;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object result;
        switch (this.kind) {
            case 0:
                List bannerStates = (Pt.b_2) this.source;
                Section.DeepLinkMarketingBannerSlider slider = (Section.DeepLinkMarketingBannerSlider) this.context;
                d2_2 deepLinkStateCallBack = (D0_2) this.callbackState;
                // The same index is used for bannerStates and for slider.banners, so it must be in
                // range for both lists; no range check is made here.
                int index = (Integer) first;
                // The second argument is only type-checked
                ((Boolean) second).getClass();
                BannerState state = (BannerState) bannerStates.get(index);
                // The listener is read from the callback state on each click, so whichever
                // function is stored there at that moment receives the event.
                Function1 actionListener = (Function1) deepLinkStateCallBack.getValue();
                String title = state.title;
                // A null title is sent as an empty string, while the deeplink is passed exactly as
                // read.
                String titleOrEmpty = title == null ? "" : title;
                int listPosition = slider.listPosition;
                String deeplink = ((MarketingContent.Slider.Banner) slider.banners.get(index)).deeplink;
                actionListener.invoke(new ClickEvent(index, listPosition, state.id, state.trackingId, titleOrEmpty, deeplink));
                result = Unit.INSTANCE;
                break;
            default:
                SubscriptionCardState cardState = (SubscriptionCardState) this.source;
                v0.l_2 modifier = (v0.l_2) this.context;
                Function0 onClick = (Function0) this.callbackState;
                h0.q_2 composer = (h0.q_2) first;
                ((Integer) second).getClass();
                SubscriptionCardKt.SubscriptionRow(cardState, modifier, onClick, composer, l1_2.a(1));
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
