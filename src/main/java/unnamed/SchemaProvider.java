/*
 * Builds two schemas once at class load: a full schema created by reflection when the protobuf
 * full-runtime class loads, otherwise null, and a lite schema that is always created.
 */
package unnamed;

public final class SchemaProvider {

    public static final InstanceSchema fullSchema;

    public static final InstanceSchema liteSchema;

    static {
        InstanceSchema schema = null;
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
            schema = (InstanceSchema) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // The full runtime is optional; without it there is no full schema.
        }
        // Callers of getFullSchema must handle null.
        fullSchema = schema;
        liteSchema = new InstanceSchema();
    }

    public static InstanceSchema getFullSchema() {
        return fullSchema;
    }

    public static InstanceSchema getLiteSchema() {
        return liteSchema;
    }
}
