/*
 * Names an encoded field and carries its annotation properties by type. Descriptors compare by
 * value, so two with the same name and properties are equal and hash alike. builder starts a
 * DescriptorBuilder.
 */
package encoders;

import builders.DescriptorBuilder;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

/**
 * A field's name and its properties (annotations by type, e.g. its protobuf tag).
 */
public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Annotation> properties;

    public FieldDescriptor(String name, Map<Class<?>, Annotation> properties) {
        this.name = name;
        // This is a read-only view, not a copy, so later changes to the caller's map still show
        // through it.
        this.properties = Collections.unmodifiableMap(properties);
    }

    public static DescriptorBuilder builder(String name) {
        return new DescriptorBuilder(name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldDescriptor && name.equals(((FieldDescriptor) other).name) && properties.equals(((FieldDescriptor) other).properties);
    }

    @Override
    public int hashCode() {
        // Name hash times 31 plus the properties hash, which agrees with equals.
        return name.hashCode() * 31 + properties.hashCode();
    }

    @Override
    public String toString() {
        // Only the property values are shown, not their annotation-type keys.
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }
}
