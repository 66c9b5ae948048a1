package app.showcase.callbacks;

import android.view.View;

import app.compose.content.CaseInvoker1Arg;

import com.melvotec.consumer.commonsui.base.Route;
import com.melvotec.consumer.feature.showcase.DebugScreenActivity;

public final class OpenRouteGClick implements View.OnClickListener {
    public final DebugScreenActivity act;

    public OpenRouteGClick(DebugScreenActivity debugScreenActivity) {
        this.act = debugScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int initTrigger = DebugScreenActivity.initTrigger;
        DebugScreenActivity activity = this.act;
        Route.IdCallbackRoute route = new Route.IdCallbackRoute("5ed8e5ab-3182-4cf8-8fa1-ca6201eadf2b", 6);
        CaseInvoker1Arg caseInvoker1Arg = new CaseInvoker1Arg(0);
        // Nothing calls startActivity here. The activity and a CaseInvoker1Arg built with 0 are
        // handed to navigate, which decides what happens next.
        route.navigate(activity, caseInvoker1Arg);
    }
}
