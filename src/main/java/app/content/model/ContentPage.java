/*
 * Immutable page model holding a header, a list of entries, a footer detail and a title, plus a
 * Builder with the same four values as mutable fields.
 */
package app.content.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContentPage {
    public static final int NONE;

    public final ContentHeader header;

    public final List<ContentEntry> items;

    public final ContentDetail footer;

    public final String title;

    static {
        NONE = 0;
        // The list is created and discarded
        Collections.unmodifiableList(new ArrayList<>());
    }

    public static final class Builder {
        public ContentHeader header;
        /**
         * Declared as a raw ArrayList, so nothing checks that it holds ContentEntry values.
         */
        public ArrayList items;
        public ContentDetail footer;
        public String title;
    }

    public ContentPage(ContentHeader header, List<ContentEntry> items, ContentDetail footer, String title) {
        this.header = header;
        this.items = items;
        this.footer = footer;
        this.title = title;
    }
}
