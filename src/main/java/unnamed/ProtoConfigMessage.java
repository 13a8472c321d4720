/*
 * A protobuf-style message holding an enabled flag, two nested messages and a text field, with
 * field presence tracked in bitField. One default instance is built in the static block and
 * registered with the base class. Getters return nested shared instances when a message field is
 * unset, and dynamicMethod answers base-class requests chosen by a numeric code.
 */
package unnamed;

public final class ProtoConfigMessage extends GeneratedMessageBase
        implements MessageOrBuilder {
    private static final ProtoConfigMessage DEFAULT_INSTANCE;
    /**
     * Presence bits, as read by the has methods: 1 is the first message, 2 is enabled, 4 is the
     * second message and 8 is the text.
     */
    private int bitField;
    private boolean enabled;
    private FirstMessage firstMessage;
    private PlaceOptions secondMessage;
    private String text = "";

    public static ProtoConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoConfigMessage getEmptyInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * This static setter sets bit 8 and then stores the text, so hasText becomes true even for an
     * empty string.
     */
    public static void setText(ProtoConfigMessage message, String text) {
        message.bitField |= 8;
        message.text = text;
    }

    public final PlaceOptions getSecondMessage() {
        PlaceOptions secondMessage = this.secondMessage;
        // An unset nested field yields the nested type's shared instance instead of null.
        return secondMessage == null ? PlaceOptions.getInstance() : secondMessage;
    }

    static {
        ProtoConfigMessage messageData = new ProtoConfigMessage();
        DEFAULT_INSTANCE = messageData;
        // The default instance is registered as soon as the class loads, before any getter can be
        // called.
        GeneratedMessageBase.registerDefaultInstance(ProtoConfigMessage.class, messageData);
    }

    public final FirstMessage getFirstMessage() {
        FirstMessage firstMessage = this.firstMessage;
        return firstMessage == null ? FirstMessage.getDefaultInstance() : firstMessage;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public final Object dynamicMethod(int i2, Object obj, Object obj2) {
        // The code is shifted down by one before the cases are chosen: 1 returns the byte 1, 3 the
        // message info, 4 a new message, 5 a new builder and 6 the default instance; any other
        // code, including 2, returns null.
        int i3 = i2 - 1;
        if (i3 == 0) {
            return (byte) 1;
        }
        if (i3 == 2) {
            Object[] objArr = {"", "", "", "", ""};
            return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
        } else if (i3 == 3) {
            return new ProtoConfigMessage();
        } else {
            if (i3 != 4) {
                if (i3 != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new ProtoConfigMessageBuilder(null);
        }
    }

    public final boolean hasEnabledFlag() {
        return (this.bitField & 2) != 0;
    }

    public final boolean hasFirstMessage() {
        return (this.bitField & 1) != 0;
    }

    public final boolean hasSecondMessage() {
        return (this.bitField & 4) != 0;
    }

    public final boolean hasText() {
        return (this.bitField & 8) != 0;
    }
}
