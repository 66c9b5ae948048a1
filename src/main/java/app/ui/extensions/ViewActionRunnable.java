/*
 * Runnable whose action is fixed by kind. Kind 0 hides the given view, and any other kind casts
 * the view to DeferredView and passes it to runDeferred.
 */
package app.ui.extensions;

import android.view.View;

import widget.DeferredView;

public final class ViewActionRunnable implements java.lang.Runnable {
    public final int kind;

    public final View view;

    public ViewActionRunnable(int kind, View view) {
        super();
        this.kind = kind;
        this.view = view;
    }

    public final void run() {
        switch (kind) {
            case 0: {
                // 8 is View.GONE, so the view is hidden and takes no layout space.
                view.setVisibility(8);
                break;
            }
            default:
                // The view must actually be a DeferredView here, or the cast throws.
                DeferredView.runDeferred((DeferredView) view);
        }
    }
}
