package lambdas;

import app.core.f7_2;

import com.braze.enums.DataStoreKey;
import com.braze.storage.ServerConfigDataStoreProvider$Companion;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Two stored arguments feed one of two calls: kind 0 passes a DataStoreKey and an ArrayList to a
 * store function, and any other kind passes a Class and an untyped object to f7_2.a.
 */
public final class ServerConfigListThunk implements Function0 {
    public final int kind;

    /**
     * Typed Serializable so one field fits both branches; java.lang.Class implements Serializable.
     */
    public final Serializable first;

    public final Object second;

    public ServerConfigListThunk(Serializable first, Object second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ServerConfigDataStoreProvider$Companion.b((DataStoreKey) this.first, (ArrayList) this.second);
            default:
                return f7_2.a((Class) this.first, this.second);
        }
    }
}
