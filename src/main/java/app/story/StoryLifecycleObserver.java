/*
 * Forwards lifecycle changes to the story's event handler. Resume sends OnResume, and pause sends
 * OnPause carrying the current progress read from the shared state holder. Every other event is
 * ignored.
 */
package app.story;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.melvotec.consumer.feature.story.StoryEvent;

import kotlin.jvm.functions.Function1;

public final class StoryLifecycleObserver implements LifecycleEventObserver {

    public final Function1 onEvent;
    public final h0.D0_2 progress;

    public StoryLifecycleObserver(h0.D0_2 mutableState, Function1 function1) {
        super();
        this.onEvent = function1;
        this.progress = mutableState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Matching on ordinal ties the cases to the declaration order of Lifecycle.Event, where
        // ON_CREATE and ON_START come first at 0 and 1.
        int ordinal = event.ordinal();
        Function1 onEvent = this.onEvent;
        switch (ordinal) {

            // ON_RESUME
            case 2:
                onEvent.invoke(StoryEvent.OnResume.INSTANCE);
                return;
            // ON_PAUSE
            case 3:
                // The held value is read at pause time, cast to Number and converted to float, so
                // any Number subtype works.
                onEvent.invoke(new StoryEvent.OnPause(((Number) this.progress.getValue()).floatValue()));
                return;
            default:
                return;
        }
    }
}
