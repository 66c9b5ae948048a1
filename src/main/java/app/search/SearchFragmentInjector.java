/*
 * Contract through which HiltFragmentBase injects a SearchFragment once on attach.
 */
package app.search;

import com.melvotec.consumer.feature.search.SearchFragment;

public interface SearchFragmentInjector {

    void inject(SearchFragment searchFragment);

}
