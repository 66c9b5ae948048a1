/*
 * Builds a ResolveContext from a pair holding an optional prefix and a path, for example prefix
 * "get" and path "/a/b/" giving "GET /a/b" when trailingSlashTolerant is set. A null path
 * short-circuits to the shared PathConfig.SLASH.
 */
package app.urlpath;

import core.CartInitialState;

import func.Function;

import text.ResolveContext;

public final class PathJoiner implements Function {

    // Joins an optional upper-cased prefix and a path, separated by a space.
    @Override
    public final Object apply(Object obj) {
        // The argument must be a CartInitialState whose first and second hold CharSequence values;
        // anything else throws ClassCastException.
        CartInitialState pair = (CartInitialState) obj;
        CharSequence path = (CharSequence) pair.second;
        if (path == null) {
            return PathConfig.SLASH;
        }
        CharSequence prefix = (CharSequence) pair.first;
        StringBuilder sb;
        if (prefix == null) {
            sb = new StringBuilder(path.length());
        } else {
            sb = new StringBuilder(prefix.length() + path.length() + 1);
            sb.append(prefix);
            // Only the prefix characters are upper-cased; the path is appended afterwards as
            // given.
            for (int i = 0; i < sb.length(); i++) {
                sb.setCharAt(i, Character.toUpperCase(sb.charAt(i)));
            }
            sb.append(' ');
        }
        // max is the index of the last path character. With trailingSlashTolerant set, a single
        // trailing slash is dropped, so "/a/b/" becomes "/a/b", while a lone "/" is kept because
        // max is 0 there.
        int max = Math.max(0, path.length() - 1);
        // The shared PathConfig is created on the first join and reused afterwards.
        if (PathConfig.instance == null) {
            PathConfig.instance = new PathConfig();
        }
        if (PathConfig.instance.trailingSlashTolerant && max > 0 && path.charAt(max) == '/') {
            sb.append(path, 0, max);
        } else {
            sb.append(path);
        }
        return ResolveContext.of(sb);
    }
}
