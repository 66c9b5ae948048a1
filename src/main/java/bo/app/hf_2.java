/*
 * Subclass of uf_2 whose a() always returns "test"; its static e is fixed at 0.
 */
package bo.app;

public final class hf_2 extends uf_2 {
    public static final int e;

    static {
        e = 0;
    }

    @Override
    public final String a() {
        return "test";
    }
}
