package unnamed;

/**
 * An item of a list whose views can be selected.
 */
public class ListItem {
}
