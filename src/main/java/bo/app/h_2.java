/*
 * Empty final class that declares no fields or methods.
 */
package bo.app;

public final class h_2 {}
