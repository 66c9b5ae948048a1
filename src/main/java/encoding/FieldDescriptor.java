/*
 * Identifies a field to encode by its name plus a map of extra properties keyed by class. Two
 * descriptors are equal when both name and properties are equal, and the hash is built from the
 * same two parts.
 */
package encoding;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

/**
 * FieldDescriptor represents a specific field that needs to be encoded.
 */
public final class FieldDescriptor {

    public final String name;
    /**
     * Stored by reference as passed in; the of() factory supplies the shared immutable empty map.
     */
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Creates a FieldDescriptor with the given name and no other properties.
     */
    @NonNull
    public static FieldDescriptor of(@NonNull String name) {
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) o;
        return name.equals(that.name) && this.properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        // Equal descriptors get equal hashes; for example, a name with empty properties hashes to
        // 31 times the name's hash, because an empty map hashes to 0.
        return 31 * name.hashCode() + properties.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        // Prints only the property values, not their class keys.
        return "FieldDescriptor{"
                + "name="
                + name
                + ", properties="
                + properties.values()
                + "}";
    }
}
