package unnamed;

/**
 * An item with a name; subclasses say which charset name it stands for.
 */
public abstract class BaseNamedItem {
    public String name;

    public String getName() {
        return name;
    }

    public abstract String getCharsetName();
}
