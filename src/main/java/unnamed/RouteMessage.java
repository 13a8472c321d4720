/*
 * Holds a title, a list of items and a list of options, with one shared default instance
 * registered in the static block. The static mutators put in a new list instead of editing the old
 * one. A list already handed out by getItemsList therefore keeps its earlier contents.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled list of items with its options. Changes replace the item list, so a copy never shares
 * a change.
 */
public final class RouteMessage extends GeneratedMessageBase {
    public static final RouteMessage DEFAULT_INSTANCE = new RouteMessage();
    public String title = "";
    public List<ItemMessage> items = new ArrayList<>();
    public List<Object> options = new ArrayList<>();

    static {
        registerDefaultInstance(RouteMessage.class, DEFAULT_INSTANCE);
    }

    public static RouteMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getTitle() {
        return title;
    }

    public int getItemCount() {
        return items.size();
    }

    public ItemMessage getItem(int index) {
        return items.get(index);
    }

    public List<ItemMessage> getItemsList() {
        return items;
    }

    public List<Object> getOptionsList() {
        return options;
    }

    /**
     * Replaces the list rather than clearing it, so an earlier getItemsList result still holds the
     * old items.
     */
    public static void clearItems(RouteMessage message) {
        message.items = new ArrayList<>();
    }

    /**
     * Copies the list, sets the item and swaps the copy in. The index must lie from 0 to size − 1,
     * or set throws IndexOutOfBoundsException and the message keeps its old list.
     */
    public static void setItem(RouteMessage message, int index, ItemMessage item) {
        List<ItemMessage> items = new ArrayList<>(message.items);
        items.set(index, item);
        message.items = items;
    }
}
