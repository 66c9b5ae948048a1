/*
 * Four methods that each take an f7_2; two overloads also take an a9_2 plus either a bb_2 or an
 * h9_2.
 */
package bo.app;

public interface f9_2 {
    void a(f7_2 categoryEventModel);

    void a(f7_2 categoryEventModel, a9_2 session, bb_2 eventFailureCallback);

    void a(f7_2 categoryEventModel, a9_2 session, h9_2 eventSuccessCallback);

    void b(f7_2 categoryEventModel);
}
