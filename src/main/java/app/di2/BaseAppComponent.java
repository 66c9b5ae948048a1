package app.di2;

/**
 * Declares nothing of its own; it only joins the listed interfaces into one type.
 */
public abstract class BaseAppComponent implements gs.a_2, ks.a_2.a_3, ks.c_2.c_3, ns.a_2 {
}
