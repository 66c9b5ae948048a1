package app.view;

/**
 * An empty class with no state or behaviour.
 */
public final class Placeholder2 {}
