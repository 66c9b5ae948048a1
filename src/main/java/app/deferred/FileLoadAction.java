/*
 * Runs one of three actions by id. Id 0 returns b4_2.a of a captured File. Id 1 invokes the
 * onClick callback held by a captured PrimerButtonState. Any other id sends LoginButtonClicked to
 * a captured Function1.
 */
package app.deferred;

import primer.PrimerButtonState;

import app.core.b4_2;

import com.melvotec.consumer.feature.login.presentation.LoginEvent;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FileLoadAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ FileLoadAction(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return b4_2.a((File) this.f$0);
            case 1:
                ((PrimerButtonState) this.f$0).onClick.invoke();
                return Unit.INSTANCE;
            default:
                ((Function1) this.f$0).invoke(LoginEvent.LoginButtonClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
