/*
 * Declares two int constants, OFFSET_START and OFFSET_END, both zero.
 */
package app.consent;

public final class ConsentFlags {
    public static final int OFFSET_START = 0;

    public static final int OFFSET_END = 0;
}
