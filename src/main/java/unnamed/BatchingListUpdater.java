/*
 * Wraps a ListChangeListener and holds back one removal or change event so that following events
 * of the same kind over an adjoining range can be merged into it before it reaches the delegate.
 * Any event that cannot be merged first flushes the held one through dispatchLastEvent, so the
 * delegate receives events in their original order. Insertions and moves are never held: both are
 * forwarded as soon as any held event is flushed. Callers must call dispatchLastEvent after their
 * last update, or a held removal or change is never delivered.
 */
package unnamed;

public class BatchingListUpdater implements ListChangeListener {
    public final ListChangeListener delegate;
    // 0 = nothing pending, 1 = onRemoved, 2 = onMoved, 3 = onChanged
    public int pendingType = 0;
    public int pendingPosition = -1;
    public int pendingCount = -1;
    public Object pendingPayload = null;

    public BatchingListUpdater(ListChangeListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onInserted(int loc, int count) {
        dispatchLastEvent();
        delegate.onInserted(loc, count);
    }

    @Override
    public void onRemoved(int loc, int count) {
        if (pendingType == 1) {
            // A removal merges only if its range starts at or before the pending start and reaches
            // it. For example, pending (5,3) followed by remove(5,2) becomes (5,5).
            if (pendingPosition >= loc && pendingPosition <= loc + count) {
                pendingCount += count;
                pendingPosition = loc;
                return;
            }
        }
        dispatchLastEvent();
        pendingPosition = loc;
        pendingCount = count;
        pendingType = 1;
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        if (pendingType == 2) {
            if (pendingPosition >= fromPosition && pendingPosition <= fromPosition + toPosition) {
                pendingCount += toPosition;
                pendingPosition = fromPosition;
                return;
            }
        }
        // The move is stored as the held event and then flushed at once, so the delegate gets it
        // right after any earlier held event; pendingCount carries the destination position for
        // moves.
        dispatchLastEvent();
        pendingPosition = fromPosition;
        pendingCount = toPosition;
        pendingType = 2;
        dispatchLastEvent();
    }

    @Override
    public void onChanged(int loc, int count, Object payload) {
        if (pendingType == 3) {
            // Change ranges merge when they overlap or touch and the payload is the very same
            // reference (== rather than equals). Example: held (4,3) covers 4..6; onChanged(7,2)
            // passes because 7 <= 7 and 9 >= 4, giving position min(7,4)=4 and count max(7,9)-4=5,
            // so 4..8.
            if (loc <= pendingPosition + pendingCount && loc + count >= pendingPosition && pendingPayload == payload) {
                int previousEnd = pendingPosition + pendingCount;
                pendingPosition = Math.min(loc, pendingPosition);
                pendingCount = Math.max(previousEnd, loc + count) - pendingPosition;
                return;
            }
        }
        dispatchLastEvent();
        pendingPosition = loc;
        pendingCount = count;
        pendingPayload = payload;
        pendingType = 3;
    }

    public void dispatchLastEvent() {
        if (pendingType == 0) {
            return;
        }
        switch (pendingType) {
            case 1:
                delegate.onRemoved(pendingPosition, pendingCount);
                break;
            case 2:
                delegate.onMoved(pendingPosition, pendingCount);
                break;
            case 3:
                delegate.onChanged(pendingPosition, pendingCount, pendingPayload);
                break;
        }
        // Position and count keep their old values; only pendingType marks whether something is
        // held, and the payload is cleared so the object is not kept.
        pendingPayload = null;
        pendingType = 0;
    }
}
