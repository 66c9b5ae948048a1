/*
 * Provides the building blocks for PatternMapper's rules: splitSegments turns a path into its
 * non-empty '/'-separated names, and globMatch compares one pattern name with one path name.
 * globMatch first anchors the literal text before the first '*' and after the last '*', then
 * places each run between stars from left to right. PatternMapper applies the same scheme one
 * level up, with "**" segments in place of '*'. EMPTY is the shared result for input that has no
 * segments.
 */
package app.urlpath;

import java.util.ArrayList;
import java.util.StringTokenizer;

public final class PathUtils
{
    public static final String[] EMPTY = {};

    // Matches a single name against a pattern where '*' stands for any run of characters and '?' for one character.
    public static boolean globMatch(String pattern, String path) {
        char[] patternChars = pattern.toCharArray();
        char[] pathChars = path.toCharArray();
        int patternEnd = patternChars.length - 1;
        int pathEnd = pathChars.length - 1;
        // The loop only detects whether the pattern contains any '*'. The first one found runs the
        // star algorithm below, which returns in every case, so the loop never goes further.
        for (char c : patternChars) {
            if (c == '*') {
                // A pattern of exactly "*" matches every name, including the empty one.
                if (patternEnd == 0) {
                    return true;
                }
                int patternStart = 0;
                int pathStart = 0;
                // Phase one consumes the literal prefix up to the first '*' from left to right,
                // with '?' matching any single character.
                while (true) {
                    char head = patternChars[patternStart];
                    if (head == '*' || pathStart > pathEnd) {
                        // If the path runs out first, the rest of the pattern may only be stars,
                        // so "ab*" matches "ab" but "abc*" does not.
                        if (pathStart > pathEnd) {
                            for (; patternStart <= patternEnd; patternStart++) {
                                if (patternChars[patternStart] != '*') {
                                    return false;
                                }
                            }
                            return true;
                        }
                        // Phase two consumes the literal suffix after the last '*' from the right
                        // end, so "*.txt" checks ".txt" against the end of the name.
                        while (true) {
                            char tail = patternChars[patternEnd];
                            if (tail == '*' || pathStart > pathEnd) {
                                if (pathStart > pathEnd) {
                                    for (; patternStart <= patternEnd; patternStart++) {
                                        if (patternChars[patternStart] != '*') {
                                            return false;
                                        }
                                    }
                                    return true;
                                }
                                // Each run between two stars is matched at its first position in the rest of the path.
                                while (patternStart != patternEnd && pathStart <= pathEnd) {
                                    int afterStar = patternStart + 1;
                                    int nextStar = afterStar;
                                    while (true) {
                                        if (nextStar > patternEnd) {
                                            nextStar = -1;
                                            break;
                                        }
                                        if (patternChars[nextStar] == '*') {
                                            break;
                                        }
                                        nextStar++;
                                    }
                                    // Adjacent stars form an empty run and are skipped without
                                    // consuming any path.
                                    if (nextStar == afterStar) {
                                        patternStart = afterStar;
                                    } else {
                                        // runLength counts the characters strictly between the two
                                        // stars. For example, "*b?*" against "abcb" fails at
                                        // offset 0 and matches "bc" at offset 1, leaving pathStart
                                        // at 3.
                                        int runLength = nextStar - patternStart - 1;
                                        int available = pathEnd - pathStart + 1;
                                        int offset = 0;
                                        int found;
                                        search:
                                        while (true) {
                                            // Limiting offset to available - runLength keeps the
                                            // compared window inside pathEnd.
                                            if (offset > available - runLength) {
                                                found = -1;
                                                break;
                                            }
                                            for (int k = 0; k < runLength; k++) {
                                                char wanted = patternChars[patternStart + k + 1];
                                                if (wanted != '?' && wanted != pathChars[pathStart + offset + k]) {
                                                    offset++;
                                                    continue search;
                                                }
                                            }
                                            found = pathStart + offset;
                                            break;
                                        }
                                        if (found == -1) {
                                            return false;
                                        }
                                        pathStart = found + runLength;
                                        patternStart = nextStar;
                                    }
                                }
                                // Once the middle is finished or the path is used up, any pattern
                                // left over must be stars.
                                for (; patternStart <= patternEnd; patternStart++) {
                                    if (patternChars[patternStart] != '*') {
                                        return false;
                                    }
                                }
                                return true;
                            }
                            if (tail != '?' && tail != pathChars[pathEnd]) {
                                return false;
                            }
                            patternEnd--;
                            pathEnd--;
                        }
                    }
                    if (head != '?' && head != pathChars[pathStart]) {
                        return false;
                    }
                    patternStart++;
                    pathStart++;
                }
            }
        }
        // Without a '*', pattern and name must have equal length and match position by position.
        // So "a?c" matches "abc" but not "abcd", and an empty pattern matches only an empty name.
        if (patternEnd != pathEnd) {
            return false;
        }
        for (int index = 0; index <= patternEnd; index++) {
            char wanted = patternChars[index];
            if (wanted != '?' && wanted != pathChars[index]) {
                return false;
            }
        }
        return true;
    }

    // Splits a path on '/' and drops empty segments.
    public static String[] splitSegments(String str) {
        StringTokenizer stringTokenizer;
        // Null input returns the shared EMPTY array, never null.
        if (str != null) {
            stringTokenizer = new StringTokenizer(str, "/");
        } else {
            return EMPTY;
        }
        ArrayList arrayList = new ArrayList();
        while (stringTokenizer.hasMoreTokens()) {
            String nextToken = stringTokenizer.nextToken();
            // Runs of '/' produce no empty names, so "//a///b/" gives ["a", "b"].
            if (nextToken.length() > 0) {
                arrayList.add(nextToken);
            }
        }
        // Input with no names, such as "/" or "", returns the shared EMPTY instance, so callers
        // see length 0.
        if (!arrayList.isEmpty()) {
            return (String[]) arrayList.toArray(EMPTY);
        }
        return EMPTY;
    }
}
