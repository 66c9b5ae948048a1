/*
 * Sends event code 1028 with a new BadgeEvent at the view model's current event time, then
 * releases the view model's listeners, in that order.
 */
package player.metrics;

public final class ReportRunnable implements Runnable {
    public final CategoryViewModel viewModel;

    public ReportRunnable(CategoryViewModel categoryViewModel) {
        this.viewModel = categoryViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.viewModel.sendEvent(this.viewModel.currentEventTime(), 1028, new BadgeEvent());
        this.viewModel.listeners.release();
    }
}
