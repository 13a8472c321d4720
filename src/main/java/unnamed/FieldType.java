package unnamed;

/**
 * The inputs a form field can be, as the form builders switch on them (see
 * com.ralnolia.apps.droid.models.FieldType#getFieldType).
 */
public enum FieldType {
    text,
    number,
    radio,
    checkbox,
    dropdown,
    dropCity
}
