package unnamed;

import java.io.IOException;

/**
 * Writes field values.
 */
public interface ValueWriter {
    /**
     * Writes an object value.
     *
     * @param field the field whose value is written
     * @param value the value to write
     */
    ValueWriter writeValue(FieldDescriptor field, Object value) throws IOException;

    /**
     * Writes an int value.
     *
     * @param field the field whose value is written
     * @param value the integer to write
     */
    ValueWriter writeInt(FieldDescriptor field, int value) throws IOException;

    /**
     * Writes a long value.
     *
     * @param field the field whose value is written
     * @param value the integer to write
     */
    ValueWriter writeLong(FieldDescriptor field, long value) throws IOException;
}
