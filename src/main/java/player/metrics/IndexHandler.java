/*
 * An action that keeps only the index passed to its constructor and reports it to a
 * CategoryDetailEvent through onIndexChanged.
 */
package player.metrics;

import events.Actions;
import media.MediaPlayer;

public final class IndexHandler implements Actions.Action {
    public final int $index;

    public IndexHandler(CategoryDetailEvent.CheckoutOutcome checkoutOutcome, int i, MediaPlayer.Callback callback, MediaPlayer.Callback callback2) {
        this.$index = i;
    }

    @Override // events.Actions.Action
    public final void invoke(Object obj) {
        CategoryDetailEvent instantiate = (CategoryDetailEvent) obj;
        // getClass throws NullPointerException on a null argument before onIndexChanged can run.
        instantiate.getClass();
        instantiate.onIndexChanged(this.$index);
    }
}
