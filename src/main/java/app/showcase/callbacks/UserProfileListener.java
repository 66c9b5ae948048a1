/*
 * Click listener that opens the account screen at its USER_PROFILE section by turning a
 * Route.Account into an intent.
 */
package app.showcase.callbacks;

import android.content.Intent;
import android.view.View;

import com.melvotec.consumer.commonsui.base.Route;
import com.melvotec.consumer.feature.showcase.DebugScreenActivity;

import kotlin.Unit;

public final class UserProfileListener implements View.OnClickListener {

    public final DebugScreenActivity activity;

    public UserProfileListener(DebugScreenActivity debugScreenActivity) {
        this.activity = debugScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Route route = new Route.Account(Route.Account.Section.USER_PROFILE);
        DebugScreenActivity activity = this.activity;
        // toIntent builds the intent with the debug activity as Context, and the same activity
        // then starts it on top of itself.
        Intent intent = route.toIntent(activity);
        Unit unit = Unit.INSTANCE;
        activity.startActivity(intent);
    }
}
