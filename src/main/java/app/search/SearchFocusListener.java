package app.search;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.melvotec.consumer.feature.search.SearchFragment;

import coroutines.CoroutineLauncher;

public final class SearchFocusListener implements View.OnFocusChangeListener {

    public final SearchFragment fragment;

    public SearchFocusListener(final SearchFragment inFragment) {
        super();
        this.fragment = inFragment;
    }

    @Override
    public final void onFocusChange(View viewOnFocusChangeListener, boolean hasFocus) {
        SearchFragment fragment = this.fragment;
        // Each focus change launches a new coroutine in the fragment's lifecycle scope. Mask 3
        // leaves the first two launch arguments at their defaults.
        CoroutineLauncher.launch$default(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new SearchFragment.ReportFocusStateLambda(fragment, hasFocus, null), 3);
    }

}
