/*
 * Starts the builder from ItemMessage's shared default instance.
 */
package unnamed;

/**
 * Builds an ItemMessage.
 */
public final class ItemBuilder extends GeneratedMessageBuilder {
    public ItemBuilder() {
        super(ItemMessage.getDefaultInstance());
    }
}
