package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A descriptor for a named field with properties keyed by annotation type.
 */
public final class FieldDescriptor {
    public final String name;
    /**
     * Keyed by annotation type, so a descriptor holds at most one property per type.
     */
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        // The map is stored as given, not copied.
        this.properties = properties;
    }

    /**
     * Creates a new field descriptor with field {@code name}.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    /**
     * Creates a new {@link Builder}.
     */
    public static Builder builder(String name) {
        return new Builder(name);
    }

    /**
     * Returns the field name.
     */
    public String getName() {
        return name;
    }


    /**
     * Returns the property of the given annotation type or {@code null} if not present.
     */
    @SuppressWarnings("unchecked")
    public <T extends Annotation> T getProperty(Class<T> optionClass) {
        return (T) properties.get(optionClass);
    }

    @Override
    public String toString() {
        return "FieldDescriptor{" + "name=" + name + ", properties=" + properties.values() + '}';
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
        return this.name.equals(that.name)
                && this.properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        // Combines the same two parts that equals compares, so equal descriptors hash alike.
        return name.hashCode() * 31 + properties.hashCode();
    }

    /**
     * A builder for creating {@link FieldDescriptor} instances.
     */
    public static final class Builder {
        public final String name;
        public Map<Class<?>, Object> properties = null;

        public Builder(String name) {
            this.name = name;
        }

        /**
         * Adds a property to this descriptor.
         */
        public <T extends Annotation> Builder addProperty(T property) {
            if (properties == null) {
                properties = new HashMap<>();
            }
            // A second annotation of the same type replaces the first. A null property throws
            // NullPointerException.
            properties.put(property.annotationType(), property);
            return this;
        }

        /**
         * Constructs a field descriptor from the values set on this builder.
         */
        public FieldDescriptor build() {
            // The copy keeps later addProperty calls from changing descriptors already built. With
            // no properties, the empty map makes the result equal to of(name).
            Map<Class<?>, Object> temp =
                    properties == null ? Collections.<Class<?>, Object>emptyMap() :
                            Collections.<Class<?>, Object>unmodifiableMap(
                                    new HashMap<Class<?>, Object>(properties));
            return new FieldDescriptor(this.name, temp);
        }
    }
}
