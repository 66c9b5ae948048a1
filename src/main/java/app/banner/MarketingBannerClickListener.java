/*
 * Turns a click on any view into a call of the marketing banner component's action listener,
 * passing a BannerAction built from the component's current state, and does nothing when no
 * listener is set.
 */
package app.banner;

import android.view.View;

import com.melvotec.consumer.component.banner.MarketingBannerComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards banner clicks to the component's action listener.
 */
public final class MarketingBannerClickListener implements View.OnClickListener {
    public final MarketingBannerComponent component;

    public MarketingBannerClickListener(MarketingBannerComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick(View view) {
        MarketingBannerComponent banner = this.component;
        // The listener is read at click time, so one set or cleared after construction takes
        // effect.
        Function1<BannerAction, Unit> listener = banner.getActionListener();
        if (listener != null) {
            BannerState state = banner.getState();
            // A listener with a null state throws IllegalArgumentException rather than receiving
            // an action without state.
            if (state == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            listener.invoke(new BannerAction(state));
        }
    }
}
