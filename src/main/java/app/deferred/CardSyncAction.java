/*
 * Captures four values. When invoked with one argument, it passes them and that argument to b3_2.a
 * in the order f$0, f$1, f$2, f$3, argument, and returns the result.
 */
package app.deferred;

import app.core.b3_2;
import app.core.f3_2;
import app.core.l3_2;
import app.core.o8_2;
import app.core.s1_2;
import app.core.s8_2;

import com.braze.storage.ICardStorageProvider;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

public final class CardSyncAction implements Function1 {
    public final /* synthetic */ ICardStorageProvider f$1;
    public final /* synthetic */ s8_2 f$2;
    public final /* synthetic */ JSONArray f$3;
    public final /* synthetic */ o8_2 f$0;

    /**
     * The JSON array is the first parameter but is stored last, as f$3. The s1_2, l3_2 and f3_2
     * parameters must be assignable to the o8_2, ICardStorageProvider and s8_2 fields.
     */
    public /* synthetic */ CardSyncAction(JSONArray jSONArray, s1_2 sessionStorage, l3_2 iCardStorageProvider, f3_2 eventStorage) {
        this.f$0 = sessionStorage;
        this.f$1 = iCardStorageProvider;
        this.f$2 = eventStorage;
        this.f$3 = jSONArray;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        s8_2 eventStorage = this.f$2;
        JSONArray jSONArray = this.f$3;
        return b3_2.a(this.f$0, this.f$1, eventStorage, jSONArray, obj);
    }
}
