/*
 * Passes a click through to the squarish-grid banner component's action listener as a new
 * BannerAction built from the component's current state, and does nothing when the listener is
 * null.
 */
package app.banner;

import android.view.View;

import com.melvotec.consumer.component.banner.SliderBannerSquarishGridComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderBannerSquarishGridClickListener implements View.OnClickListener {
    public final SliderBannerSquarishGridComponent component;

    public SliderBannerSquarishGridClickListener(SliderBannerSquarishGridComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick(View view) {
        SliderBannerSquarishGridComponent banner = this.component;
        // Listener and state are both fetched at click time, not at construction.
        Function1<BannerAction, Unit> listener = banner.getActionListener();
        if (listener != null) {
            BannerState state = banner.getState();
            // With a listener but no state, IllegalArgumentException is thrown instead of invoking
            // the listener.
            if (state == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            listener.invoke(new BannerAction(state));
        }
    }
}
