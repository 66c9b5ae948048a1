/*
 * Immutable pair of start and end offsets that Jackson can build from JSON fields named start and
 * end. Equality and hashing use both fields.
 */
package app.text.range;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

public final class TextSpan {
    public final int start;
    public final int end;

    @JsonCreator
    public TextSpan(@JsonProperty("start") int start, @JsonProperty("end") int end) {
        this.start = start;
        this.end = end;
    }

    public boolean equals(Object other) {
        TextSpan span;
        // The exact-class check means only TextSpan instances can be equal; two spans are equal
        // when both offsets match.
        return other != null && other.getClass() == TextSpan.class && (this.start == (span = (TextSpan)other).start && this.end == span.end);
    }

    public String toString() {
        // For example, start 2 and end 5 print as "[start: 2| end: 5]".
        return "[start: " + this.start + "| end: " + this.end + ']';
    }

    public int hashCode() {
        // The hash is built from the same two fields that equals compares, so equal spans hash
        // alike.
        return Objects.hash(this.start, this.end);
    }
}
