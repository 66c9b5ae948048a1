/*
 * Walks the path one '/'-delimited segment at a time and builds the output lazily. The
 * StringBuilder is created only when the first change is needed, seeded with the untouched prefix,
 * and the input is returned unchanged if nothing changed. Whitespace is removed unless
 * Durations.instance.keepWhitespace is set. Null input, empty input and input that reduces to
 * nothing all yield "/".
 */
package app.urlpath;

import core.Durations;

import transform.RegistrationStatus;

public final class PathSanitizer extends RegistrationStatus
{
    // Replaces every path segment that contains a digit with '?', except version segments such as "v1" or "v12".
    public final String transform(String str) {
        if (str != null) {
            if (!str.isEmpty()) {
                // Read once per call, so the setting applies uniformly to the whole path.
                boolean keepWhitespace = Durations.instance.keepWhitespace;
                // sb stays null while the output equals the input so far. The first branch that
                // must change something creates it and copies str[0, pos), so earlier text is
                // kept.
                StringBuilder sb = null;
                int pos = 0;
                int countdown = 0;
                while (pos < str.length()) {
                    int indexOf = str.indexOf(47, pos);
                    // An empty segment, as from a leading or doubled slash, only advances pos.
                    // Once sb exists, the append at the bottom of the loop still writes its slash,
                    // so "//" keeps both slashes.
                    if (indexOf != pos) {
                        int segmentEnd;
                        if (indexOf == -1) {
                            segmentEnd = str.length();
                        } else {
                            segmentEnd = indexOf;
                        }
                        int segmentLength = segmentEnd - pos;
                        // A version segment is two or three characters long, starts with 'v' in
                        // either case, and has only digits after it. So "v1" and "V12" are copied
                        // unchanged, while "v123" is too long and becomes '?'.
                        if (segmentLength <= 3 && segmentLength > 1 && (str.charAt(pos) | ' ') == 118
                                && isDigitRun(str, pos + 1, segmentEnd)) {
                            boolean allDigits = true;
                            for (int k = pos + 1; k < segmentEnd; k++) {
                                char digit = str.charAt(k);
                                allDigits &= digit <= '9' && digit >= '0';
                            }
                            if (allDigits) {
                                if (sb != null) {
                                    sb.append(str, pos, segmentEnd);
                                }
                            } else {
                                if (sb == null) {
                                    sb = new StringBuilder();
                                    sb.append(str, 0, pos);
                                }
                                sb.append('?');
                            }
                        } else {
                            // segmentStart marks where this segment's output begins: sb's length
                            // if sb exists, otherwise the index in str. The two agree when sb is
                            // created later, because sb is seeded with exactly str[0, pos).
                            int segmentStart;
                            if (sb != null) {
                                segmentStart = sb.length();
                            } else {
                                segmentStart = pos;
                            }
                            boolean hasDigit = false;
                            while (pos < segmentEnd && !hasDigit) {
                                char ch = str.charAt(pos);
                                int next = countdown - 1;
                                if (next >= 0 || ch > '9' || ch < '0') {
                                    countdown = next;
                                    hasDigit = false;
                                } else {
                                    countdown = next;
                                    hasDigit = true;
                                }
                                if (!hasDigit) {
                                    // Whitespace forces sb into existence so that the character
                                    // can be dropped. With keepWhitespace it is kept, except at
                                    // the very start of the output.
                                    if (Character.isWhitespace(ch)) {
                                        if (sb == null) {
                                            sb = new StringBuilder();
                                            sb.append(str, 0, pos);
                                        }
                                        if (keepWhitespace && sb.length() > 0) {
                                            sb.append(ch);
                                        }
                                    } else if (sb != null) {
                                        sb.append(ch);
                                    }
                                }
                                pos++;
                            }
                            // On the first digit the scan stops, setLength cuts off whatever was
                            // already written for this segment, and a single '?' replaces it. For
                            // example, "/users/123/v2/orders" becomes "/users/?/v2/orders".
                            if (hasDigit) {
                                if (sb == null) {
                                    sb = new StringBuilder();
                                    sb.append(str, 0, segmentStart);
                                }
                                sb.setLength(segmentStart);
                                sb.append('?');
                            }
                        }
                        // Moves past the separator; the check below then writes that separator
                        // into sb when one was found.
                        pos = segmentEnd + 1;
                    } else {
                        pos++;
                    }
                    if (indexOf != -1 && sb != null) {
                        sb.append('/');
                    }
                }
                // Nothing needed changing, so the original string is returned as is.
                if (sb == null) {
                    return str;
                }
                // An output emptied by dropped whitespace, such as "   ", falls through to "/".
                if (sb.length() != 0) {
                    return sb.toString();
                }
            }
        }
        return "/";
    }

    private static boolean isDigitRun(String str, int from, int to) {
        for (int k = from; k < to; k++) {
            char c = str.charAt(k);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }
}
