/*
 * Click listener on the debug screen that opens the in-app search deep link by firing a VIEW
 * intent at an internal URI scheme.
 */
package app.showcase.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melvotec.consumer.feature.showcase.DebugScreenActivity;

import kotlin.Unit;

public final class SearchDealsListener implements View.OnClickListener {

    public final DebugScreenActivity activity;

    public SearchDealsListener(DebugScreenActivity debugScreenActivity) {
        this.activity = debugScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("flink-internal://search"));
        DebugScreenActivity activity = this.activity;
        // setPackage restricts resolution to this app's own package, so the link cannot be
        // delivered to another app before the activity starts it.
        intent.setPackage(activity.getPackageName());
        Unit unit = Unit.INSTANCE;
        activity.startActivity(intent);
    }
}
