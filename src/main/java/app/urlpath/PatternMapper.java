/*
 * Rewrites a path using ordered wildcard rules. transform goes through this mapper's 512-entry
 * CartEntry.Cache via getOrCompute, with ruleMatcher as the compute step; ruleMatcher returns the
 * value of the first matching rule, or null. The constructor keeps the caller's LinkedHashMap
 * itself as the rule table and strips its literal keys, so only keys containing '*' or '?' are
 * ever tried. Matching works on segments from PathUtils.splitSegments, compared with
 * PathUtils.globMatch: the key is anchored at both ends, and "**" runs are searched in between.
 */
package app.urlpath;

import func.Function;

import store.CartEntry;

import transform.RegistrationStatus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class PatternMapper extends RegistrationStatus
{
    public final CartEntry.Cache cache = new CartEntry.Cache(512);
    public final Map<String, String> rules;

    // Keys without '*' or '?' are removed from the given map; only wildcard rules remain.
    public PatternMapper(LinkedHashMap map) {
        // The map is kept by reference, so the removal below also changes the caller's map, and
        // rules keep the caller's insertion order.
        this.rules = map;
        // Literal keys are collected first and removed in a second pass, because removing from the
        // map while iterating its keySet would throw ConcurrentModificationException.
        ArrayList arrayList = new ArrayList(map.keySet().size());
        for (String key : (Set<String>) map.keySet()) {
            if (key.indexOf(42) == -1 && key.indexOf(63) == -1) {
                arrayList.add(key);
            }
        }
        for (String literal : (ArrayList<String>) arrayList) {
            this.rules.remove(literal);
        }
    }

    public final String transform(String str) {
        return (String) this.cache.getOrCompute(str, this.ruleMatcher);
    }

    // Returns the value of the first rule whose key matches the path segment by segment ("**" spans any
    // number of segments); a value of "*" maps the path to itself. Returns null when no rule matches.
    public final Function ruleMatcher = new Function() {
        @Override
        public final Object apply(Object obj) {
            String str = (String) obj;
            for (Map.Entry<String, String> entry : PatternMapper.this.rules.entrySet()) {
                String key = entry.getKey();
                if (str != null && str.startsWith("/") == key.startsWith("/")) {
                    String[] keySegments = PathUtils.splitSegments(key);
                    String[] pathSegments = PathUtils.splitSegments(str);
                    int keyEnd = keySegments.length - 1;
                    int pathEnd = pathSegments.length - 1;
                    int keyStart = 0;
                    int pathStart = 0;
                    // Phase one matches key and path segments from the front with globMatch until
                    // it reaches a "**" segment or either side runs out. Any mismatch breaks out
                    // so the next rule is tried.
                    loop1:
                    while (true) {
                        if (keyStart <= keyEnd && pathStart <= pathEnd) {
                            String segment = keySegments[keyStart];
                            if (!"**".equals(segment)) {
                                if (!PathUtils.globMatch(segment, pathSegments[pathStart])) {
                                    break;
                                }
                                keyStart++;
                                pathStart++;
                                continue;
                            }
                        }
                        // If path segments remain, a key that is already used up cannot match.
                        // Otherwise the key's tail is matched from the back until a "**" segment.
                        if (pathStart <= pathEnd) {
                            if (keyStart > keyEnd) {
                                break;
                            }
                            for (; keyStart <= keyEnd && pathStart <= pathEnd; keyEnd--, pathEnd--) {
                                String segment = keySegments[keyEnd];
                                if (segment.equals("**")) {
                                    break;
                                }
                                if (!PathUtils.globMatch(segment, pathSegments[pathEnd])) {
                                    break loop1;
                                }
                            }
                            // If the suffix consumed the rest of the path, the leftover key
                            // segments must all be "**".
                            if (pathStart > pathEnd) {
                                for (; keyStart <= keyEnd; keyStart++) {
                                    if (!keySegments[keyStart].equals("**")) {
                                        break loop1;
                                    }
                                }
                            } else {
                                while (keyStart != keyEnd && pathStart <= pathEnd) {
                                    int afterWildcard = keyStart + 1;
                                    int nextWildcard = afterWildcard;
                                    while (true) {
                                        if (nextWildcard > keyEnd) {
                                            nextWildcard = -1;
                                            break;
                                        }
                                        if (keySegments[nextWildcard].equals("**")) {
                                            break;
                                        }
                                        nextWildcard++;
                                    }
                                    if (nextWildcard == afterWildcard) {
                                        keyStart = afterWildcard;
                                    } else {
                                        int runLength = nextWildcard - keyStart - 1;
                                        int available = pathEnd - pathStart + 1;
                                        int offset = 0;
                                        int found;
                                        loop2:
                                        while (true) {
                                            // The offset limit keeps the window of runLength
                                            // segments inside the remaining path.
                                            if (offset > available - runLength) {
                                                found = -1;
                                                break;
                                            }
                                            for (int k = 0; k < runLength; k++) {
                                                if (!PathUtils.globMatch(keySegments[keyStart + k + 1], pathSegments[pathStart + offset + k])) {
                                                    offset++;
                                                    continue loop2;
                                                }
                                            }
                                            found = pathStart + offset;
                                            break;
                                        }
                                        if (found == -1) {
                                            break loop1;
                                        }
                                        pathStart = found + runLength;
                                        keyStart = nextWildcard;
                                    }
                                }
                                // After the middle runs, whatever is left of the key must be "**"
                                // for a match.
                                for (; keyStart <= keyEnd; keyStart++) {
                                    if (!keySegments[keyStart].equals("**")) {
                                        break loop1;
                                    }
                                }
                            }
                        } else if (keyStart > keyEnd) {
                            if (key.endsWith("/") != str.endsWith("/")) {
                                break;
                            }
                        } else if (keyStart != keyEnd || !keySegments[keyStart].equals("*") || !str.endsWith("/")) {
                            for (; keyStart <= keyEnd; keyStart++) {
                                if (!keySegments[keyStart].equals("**")) {
                                    break loop1;
                                }
                            }
                        }
                        // Rules are tried in map order and the first match returns at once, so an
                        // earlier broad wildcard shadows any later, narrower rule.
                        String value = entry.getValue();
                        if (!"*".equals(value)) {
                            str = value;
                        }
                        return str;
                    }
                }
            }
            return null;
        }
    };
}
