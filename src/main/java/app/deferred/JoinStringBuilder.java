/*
 * Returns a new builder seeded with alpha and followed by beta and gamma, so ("a", 7, "b", "c")
 * gives abc7.
 */
package app.deferred;

public final class JoinStringBuilder {

    // The number is appended after both strings.
    public static StringBuilder concatParts(String alpha, long delta,
                                            String beta, String gamma) {
        return new StringBuilder(alpha)
                .append(beta)
                .append(gamma)
                .append(delta);
    }
}
