/*
 * Mutable builder over a RouteMessage. Reads go straight to the wrapped instance. Each mutator
 * first calls copyOnWrite, then edits that instance through RouteMessage's static helpers, and
 * returns this so calls can be chained.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ListMessageBuilder extends GeneratedMessageBuilder
        implements RouteMessageOrBuilder {
    public ListMessageBuilder() {
        super(RouteMessage.getDefaultInstance());
    }

    public final String getTitle() {
        return ((RouteMessage) instance).getTitle();
    }


    public final int getCount() {
        return ((RouteMessage) instance).getItemCount();
    }

    public final ItemMessage getItem(int i) {
        return ((RouteMessage) instance).getItem(i);
    }

    /**
     * Both list getters wrap the result as unmodifiable, so callers cannot change the message
     * through them and must use the mutators instead.
     */
    public final List getItemsList() {
        return Collections.unmodifiableList(((RouteMessage) instance).getItemsList());
    }

    public final List getOptionsList() {
        return Collections.unmodifiableList(((RouteMessage) instance).getOptionsList());
    }

    public final ListMessageBuilder clearItems() {
        copyOnWrite();
        RouteMessage.clearItems((RouteMessage) instance);
        return this;
    }

    public final ListMessageBuilder setItem(int i, ItemBuilder itemBuilder) {
        copyOnWrite();
        RouteMessage.setItem((RouteMessage) instance, i, (ItemMessage) itemBuilder.build());
        return this;
    }
}
