/*
 * Predicate that casts each tested object to a Jackson BeanPropertyDefinition and answers with
 * BeanSerializerFactory.a of it. Any other type throws ClassCastException.
 */
package app.serialization;

import com.fasterxml.jackson.databind.introspect.BeanPropertyDefinition;
import com.fasterxml.jackson.databind.ser.BeanSerializerFactory;

import java.util.function.Predicate;

public final class BeanPropertyFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return BeanSerializerFactory.a((BeanPropertyDefinition) obj);
    }
}
