/*
 * Keeps the shared path helpers as static fields. Each instance holds two PatternMapper rule sets
 * and the trailing-slash flag, all read from Durations.instance at construction. PathJoiner
 * creates the static instance lazily on first use.
 */
package app.urlpath;

import core.Durations;

import store.CartEntry;

import text.ResolveContext;

public final class PathConfig
{
    public static final ResolveContext SLASH = ResolveContext.of("/");
    public static PathConfig instance = null;
    public static final PathJoiner joiner = new PathJoiner();
    public static final CartEntry.Cache normalizedCache = new CartEntry.Cache(128);
    public static final PathSanitizer sanitizer = new PathSanitizer();
    public final PatternMapper primaryRules;
    public final PatternMapper secondaryRules;
    public final boolean trailingSlashTolerant;

    public PathConfig() {
        Durations durations = Durations.instance;
        // PatternMapper keeps the map it receives and deletes its literal keys, so building a
        // PathConfig also changes durations.primaryRules and durations.secondaryRules.
        this.primaryRules = new PatternMapper(durations.primaryRules);
        this.secondaryRules = new PatternMapper(durations.secondaryRules);
        this.trailingSlashTolerant = durations.trailingSlashTolerant;
    }
}
