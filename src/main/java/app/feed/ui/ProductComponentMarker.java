/*
 * An empty marker interface that the activity's generated component is cast to.
 */
package app.feed.ui;

public interface ProductComponentMarker {}
