/*
 * Abstract class with no members that only joins js.b_2.b_3 and ns.a_2.
 */
package app.di2;

public abstract class FragmentComponentBase implements js.b_2.b_3, ns.a_2 {
}
