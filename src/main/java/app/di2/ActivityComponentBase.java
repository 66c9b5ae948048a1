package app.di2;

/**
 * Declares nothing; it only joins AppInjector and the listed interfaces.
 */
public abstract class ActivityComponentBase implements AppInjector, hs.a_2.a_3, ks.c_2.a_2, ks.g_2.a_2, ns.a_2 {
}
