package app.orderdetails.productlist;

import coroutines.CoroutineLauncher;
import coroutines.Job;

import android.view.ViewTreeObserver;

import scopes.CoroutineScopeImpl;

/**
 * Delays impression capture until scrolling pauses. Only the latest scroll's job survives, because
 * each event cancels the previous one.
 */
public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {

    public final ProductImpressionAdapter adapter;

    public ScrollChangeListener(ProductImpressionAdapter productImpressionAdapter) {
        this.adapter = productImpressionAdapter;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        ProductImpressionAdapter productImpressionAdapter = this.adapter;
        DeferredRefresher deferredRefresher = new DeferredRefresher(productImpressionAdapter);
        // Restart the pending refresh on every scroll event
        Job job = productImpressionAdapter.job;
        if (job != null) {
            job.cancel(null);
        }
        CoroutineScopeImpl coroutineScopeImpl = productImpressionAdapter.scope;
        // With no scope, job becomes null and nothing is scheduled. Scrolls capture nothing until
        // a scope is set.
        productImpressionAdapter.job = coroutineScopeImpl != null ? CoroutineLauncher.launch(coroutineScopeImpl, null, null, new DelayedCallbackTask(deferredRefresher, null), 3) : null;
    }
}
