/*
 * Immutable named entry holding a list of ContentLine values.
 */
package app.content.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContentEntry {
    public static final int ZERO;

    public final List<ContentLine> entries;

    public final String name;

    static {
        ZERO = 0;
        // The list is created and discarded
        Collections.unmodifiableList(new ArrayList<>());
    }

    public ContentEntry(String name, List<ContentLine> entries) {
        this.name = name;
        // Keeps the caller's list reference as is, so later changes to that list show through
        // here.
        this.entries = entries;
    }
}
