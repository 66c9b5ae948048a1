/*
 * Declares two int constants, KEY_START and KEY_END, both zero.
 */
package app.consent;

public final class ConsentKeys {
    public static final int KEY_START = 0;

    public static final int KEY_END = 0;
}
