/*
 * Contract through which the generated component injects an address-search activity's members.
 */
package addresssearch.ui;

import com.melvotec.consumer.feature.address.search.presentation.AddressSearchActivity;

public interface AddressSearchInjector
{

    void injectInto(AddressSearchActivity addresssearchactivity);
}
