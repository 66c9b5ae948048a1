/*
 * Runs once when the activity's context becomes available. The first call sets the owning
 * activity's injected flag and fetches its generated component. Later calls see the flag and
 * return at once. The HiltCategoryActivity constructor registers this listener.
 */
package app.category;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.category.CategoryActivity;

public final class CategoryActivityContextListener implements OnContextAvailableListener {
    public final HiltCategoryActivity owner;

    public CategoryActivityContextListener(HiltCategoryActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onContextAvailable(Context activity) {
        HiltCategoryActivity categoryActivity = this.owner;
        // The flag lives on the activity itself, so a repeated context callback does nothing.
        if (categoryActivity.injected) {
            return;
        }
        categoryActivity.injected = true;
        CategoryActivityComponent categoryActivityComponent = (CategoryActivityComponent) categoryActivity.generatedComponent();
        CategoryActivity concreteActivity = (CategoryActivity) categoryActivity;

        categoryActivityComponent.getClass();
    }
}
