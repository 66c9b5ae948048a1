/*
 * Single-method contract through which the generated component injects a CategoryFragment;
 * CategoryFragmentBase calls it on first attach.
 */
package app.category;

import com.melvotec.consumer.feature.category.CategoryFragment;

public interface CategoryFragmentInjector {
    void inject(CategoryFragment fragment);
}
