/*
 * Injection entry point; DealsBaseFragment casts its generated component to this type on first
 * attach.
 */
package app.deals.ui;

import com.melvotec.consumer.feature.deals.DealsFragment;

public interface DealsInjector {
    void inject(DealsFragment fragment);
}
