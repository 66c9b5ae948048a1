package app.accountdetails;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.accountdetails.AccountDetailsActivity;

public final class ContextListener implements OnContextAvailableListener {

    public final InjectableActivity owner;

    public ContextListener(InjectableActivity owner) {
        this.owner = owner;
    }

    /**
     * Can run more than once per activity. The injected flag keeps the body to the first call.
     */
    @Override
    public final void a(ComponentActivity activity) {
        final InjectableActivity target = this.owner;
        if (!target.injected) {
            target.injected = true;
            // Both casts throw ClassCastException unless n() returns a
            // CreateCartForItemsContinuation and owner is an AccountDetailsActivity.
            final CreateCartForItemsContinuation provider = (CreateCartForItemsContinuation) target.n();
            final AccountDetailsActivity host = (AccountDetailsActivity) target;
            provider.getClass();
        }
    }

}
