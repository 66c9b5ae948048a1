/*
 * Forwards a click on any view to the slider banner component's action listener, wrapping the
 * component's current state in a new BannerAction; with no listener set, the click is ignored.
 */
package app.banner;

import android.view.View;

import com.melvotec.consumer.component.banner.SliderBannerComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderBannerClickListener implements View.OnClickListener {
    public final SliderBannerComponent component;

    public SliderBannerClickListener(SliderBannerComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick(View view) {
        SliderBannerComponent banner = this.component;
        Function1<BannerAction, Unit> listener = banner.getActionListener();
        if (listener != null) {
            BannerState state = banner.getState();
            // A null state with a listener present throws IllegalArgumentException, so the
            // listener never receives an action without state.
            if (state == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            listener.invoke(new BannerAction(state));
        }
    }
}
