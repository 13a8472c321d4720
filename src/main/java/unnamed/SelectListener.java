package unnamed;

/**
 * Told when a field input is confirmed with the enter key (onSelect) or a chip selection changes
 * (onSelectionChanged).
 */
public interface SelectListener {
    void onSelect();

    void onSelectionChanged();
}
