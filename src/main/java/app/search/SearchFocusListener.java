/*
 * Focus listener that passes each focus change to the fragment's reportFocusState from a coroutine
 * launched in the fragment's lifecycle scope. The report is therefore tied to that lifecycle and
 * is cancelled with it.
 */
package app.search;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.melvotec.consumer.feature.search.SearchFragment;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SearchFocusListener implements View.OnFocusChangeListener {

    public final SearchFragment fragment;

    public SearchFocusListener(final SearchFragment inFragment) {
        super();
        this.fragment = inFragment;
    }

    @Override
    public final void onFocusChange(View viewOnFocusChangeListener, boolean hasFocus) {
        // hasFocus is captured per call, so each launched coroutine reports the value of its own
        // focus change.
        SearchFragment fragment = this.fragment;
        // Each focus change launches a new coroutine in the fragment's lifecycle scope, with the
        // default context and start.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> {
                fragment.reportFocusState(scope, hasFocus);
                return Unit.INSTANCE;
            });
    }

}
