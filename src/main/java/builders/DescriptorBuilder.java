/*
 * Collects annotations for one field name and builds a FieldDescriptor from a copy of them, so
 * later withProperty calls leave built descriptors unchanged.
 */
package builders;

import encoders.FieldDescriptor;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

public final class DescriptorBuilder {
    private final String name;
    private final Map<Class<?>, Annotation> properties = new HashMap<>();

    public DescriptorBuilder(String name) {
        this.name = name;
    }

    public DescriptorBuilder withProperty(Annotation property) {
        // Keyed by annotation type, so a second annotation of the same type replaces the first.
        properties.put(property.annotationType(), property);
        return this;
    }

    public FieldDescriptor build() {
        return new FieldDescriptor(name, new HashMap<>(properties));
    }
}
