/*
 * A message with three optional fields. Each setter stores the value and also marks its field
 * present in bitField.
 */
package unnamed;

/**
 * A report's settings: a count, an item and a flag, each with its presence bit.
 */
public final class ConfigMessage extends GeneratedMessageBase {
    public static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    /**
     * Bit 1 marks count, bit 2 marks info and bit 4 marks flag; setting count and flag, for
     * example, gives 5.
     */
    public int bitField;
    public int count;
    public ItemMessage info;
    public boolean flag;

    static {
        // The default instance is registered in a static block, so GeneratedMessageBase knows it
        // as soon as the class loads.
        registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setCount(ConfigMessage message, int count) {
        message.bitField |= 1;
        message.count = count;
    }

    public static void setInfo(ConfigMessage message, ItemMessage info) {
        message.bitField |= 2;
        message.info = info;
    }

    public static void setInfoItem(ConfigMessage message, ItemMessage info) {
        // Same effect as setInfo: it sets bit 2 and stores info.
        setInfo(message, info);
    }

    public static void setFlag(ConfigMessage message, boolean flag) {
        message.bitField |= 4;
        message.flag = flag;
    }
}
