/*
 * Holds only the constant $stable, fixed at 0.
 */
package app.registration;

public final class RegistrationDefaultsA {
    public static final int $stable = 0;
}
