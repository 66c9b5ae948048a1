/*
 * Bundles two deferred actions behind one no-argument callback, selected by kind and fed through
 * two untyped slots, payload and extra. Kind 0 turns a PreferenceItem into an EditPreferenceClick
 * event for a callback; every other kind hands an Executor and an r_2 to a static method of
 * CredentialProviderPlayServicesImpl and returns what it gives back.
 */
package app.accountdetails;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.melvotec.consumer.feature.accountdetails.AccountDetailsEvent;

import j2.r_2;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredExecutorTask implements Function0 {

    public final int kind;

    public final Object payload;

    public final Object extra;

    public DeferredExecutorTask(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final Function1 callback = (Function1) this.payload;
                final PreferenceItem item = (PreferenceItem) this.extra;
                // The event carries only the item's questionSlug, which is read when the task runs
                // rather than when it was built.
                final Object event = new AccountDetailsEvent.EditPreferenceClick(item.questionSlug);
                callback.invoke(event);
                return Unit.INSTANCE;
            }
            default: {
                final Executor executor = (Executor) this.payload;
                final r_2 command = (r_2) this.extra;
                final Object result = CredentialProviderPlayServicesImpl.$r8$lambda$xrkLPQ171M9o_LLsi3Kz8A_1kSE(executor, command);
                return result;
            }
        }
    }

}
