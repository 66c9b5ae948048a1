/*
 * Reacts to scroll changes by cancelling the adapter's pending impression job and launching a new
 * one in the adapter's scope, which runs a DelayedCallbackTask wrapping a DeferredRefresher. The
 * adapter's job field is shared state: each event replaces it, so only the latest launch is left
 * uncancelled by this listener.
 */
package app.orderdetails.productlist;

import android.view.ViewTreeObserver;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {

    public final ProductImpressionAdapter adapter;

    public ScrollChangeListener(ProductImpressionAdapter productImpressionAdapter) {
        this.adapter = productImpressionAdapter;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        ProductImpressionAdapter productImpressionAdapter = this.adapter;
        // A fresh refresher is made per event; it reads the adapter only when it runs.
        DeferredRefresher deferredRefresher = new DeferredRefresher(productImpressionAdapter);
        // Restart the pending refresh on every scroll event
        Job job = productImpressionAdapter.getJob();
        if (job != null) {
            job.cancel(null);
        }
        CoroutineScope coroutineScopeImpl = productImpressionAdapter.getScope();
        DelayedCallbackTask task = new DelayedCallbackTask(deferredRefresher);
        // With no scope the job is set to null and no refresh is scheduled.
        productImpressionAdapter.setJob(coroutineScopeImpl != null ? BuildersKt.launch(coroutineScopeImpl, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> task.run(continuation)) : null);
    }
}
