package unnamed;

/**
 * Callback interface for listening to changes in a list.
 */
public interface ListChangeListener {

    void onInserted(int position, int count);

    void onRemoved(int position, int count);

    /**
     * Moves a single item, so unlike the other callbacks it takes no count.
     */
    void onMoved(int fromPosition, int toPosition);

    void onChanged(int position, int count, Object payload);
}
