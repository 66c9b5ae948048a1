/*
 * Mixes a seed with a map's hash code.
 */
package app.deferred;

import java.util.Map;

public final class HashMixer {
  public static int mixHash(int prime, Map<?, ?> map, int factor) {
    // Int arithmetic wraps on overflow. For example, prime 31, hash 5 and factor 17 give (31 + 5)
    // * 17 = 612.
    int innerHash = (prime + map.hashCode()) * factor;
    return innerHash;
  }
}
