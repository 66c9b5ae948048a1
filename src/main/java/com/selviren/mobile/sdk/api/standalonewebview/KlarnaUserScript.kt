/*
 * Holds no state: toString reports a null source and injection time, every instance equals every
 * other, and objects of other types compare unequal.
 */
package com.selviren.mobile.sdk.api.standalonewebview

public class KlarnaUserScript {

    override fun toString(): String {
        return "KlarnaUserScript(source=null, injectionTime=null)"
    }

    public override fun equals(other: Any?): Boolean {
        if (other !is KlarnaUserScript) {
            return super.equals(other)
        }
        return true
    }

    // All instances share one hash code, consistent with equals.
    public override fun hashCode(): Int {
        return 0
    }
}
