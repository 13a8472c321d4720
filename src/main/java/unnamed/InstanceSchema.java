package unnamed;

/**
 * Makes new message instances; SchemaProvider holds the lite one.
 */
public class InstanceSchema {
}
