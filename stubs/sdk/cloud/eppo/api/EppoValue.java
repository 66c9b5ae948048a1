// Stand-in for Eppo's attribute value (cloud.eppo.api.EppoValue, not served by any registry).
// Only the String form is built by the app.
package cloud.eppo.api;

import java.util.Objects;

public class EppoValue {
    private final String stringValue;

    private EppoValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public static EppoValue valueOf(String value) {
        return new EppoValue(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EppoValue && Objects.equals(((EppoValue) other).stringValue, stringValue);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(stringValue);
    }

    @Override
    public String toString() {
        return stringValue;
    }
}
