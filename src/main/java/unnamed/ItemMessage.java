/*
 * Keeps one default ItemMessage and registers it with the base class in a static block, so
 * registration happens when the class loads.
 */
package unnamed;

/**
 * An item of a RouteMessage or ConfigMessage.
 */
public final class ItemMessage extends GeneratedMessageBase {
    public static final ItemMessage DEFAULT_INSTANCE = new ItemMessage();

    static {
        registerDefaultInstance(ItemMessage.class, DEFAULT_INSTANCE);
    }

    public static ItemMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
