/*
 * Immutable holder that wraps one TimeRange in a field named address.
 */
package app.content.model;

public final class ContentDetail {

    public final TimeRange address;

    public ContentDetail(TimeRange address) {
        this.address = address;
    }
}
