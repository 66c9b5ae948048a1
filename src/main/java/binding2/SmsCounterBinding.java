/*
 * Holds the views of the SMS counter layout: a CounterView root, a countdown TextView and a resend
 * Button. getRoot returns the CounterView.
 */
package binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvotec.consumer.feature.smsverification.presentation.CounterView;

public final class SmsCounterBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final Button resendButton;

    @NonNull
    public final CounterView rootView;

    @NonNull
    public final TextView countdownText;

    /**
     * The constructor parameter named messageText is the one stored in countdownText.
     */
    public SmsCounterBinding(@NonNull CounterView rootView, @NonNull TextView messageText, @NonNull Button resendButton) {
        this.rootView = rootView;
        this.countdownText = messageText;
        this.resendButton = resendButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
