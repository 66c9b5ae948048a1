/*
 * Holds a, which is 25 seconds expressed in milliseconds: 25000, cast to int.
 */
package bo.app;

import java.util.concurrent.TimeUnit;

public abstract class l8_2 {
    public static final int a = (int) TimeUnit.SECONDS.toMillis(25L);
}
