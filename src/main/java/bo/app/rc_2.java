/*
 * Two overloads of a: one takes a bb_2, the other takes a g_2.
 */
package bo.app;

public interface rc_2 {
    void a(bb_2 result);

    void a(g_2 storageEvent);
}
