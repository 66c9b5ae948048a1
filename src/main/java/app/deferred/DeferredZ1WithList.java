/*
 * Each invoke() passes the stored owner and items to z1_2.a and returns its result.
 */
package app.deferred;

import app.core.z1_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DeferredZ1WithList implements Function0 {
    public final z1_2 owner;
    public final List items;

    /**
     * Accepts an ArrayList but stores it as a List; the list is held by reference, so changes made
     * after construction are seen by later calls.
     */
    public DeferredZ1WithList(z1_2 owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        return z1_2.a(owner, items);
    }
}
