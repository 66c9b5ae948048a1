/*
 * Context-available listener registered by ComponentActivityBase's constructor. On its first call
 * it marks the activity injected and fetches the generated component as an ActivityEntryPoint.
 */
package app.feedback;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.customerfeedback.CustomerFeedbackActivity;

public final class FeedbackActivityInjector implements OnContextAvailableListener {
    public final ComponentActivityBase this$0;

    public FeedbackActivityInjector(ComponentActivityBase this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The injected flag makes later calls do nothing. The casts throw if the component is not
        // an ActivityEntryPoint or the activity is not a CustomerFeedbackActivity.
        if (!this.this$0.injected) {
            this.this$0.injected = true;
            ActivityEntryPoint entryPoint = (ActivityEntryPoint) this.this$0.generatedComponent();
            CustomerFeedbackActivity feedbackActivity = (CustomerFeedbackActivity) this.this$0;
            // Nothing is injected; the component only has to be present.
            entryPoint.getClass();
        }
    }
}
