/*
 * Stores the host config value for the identity's id under CONFIG_KEY into the shared
 * AtomicReference, then notifies while holding resultRef's monitor, which notify() requires. The
 * finally block wakes a waiting thread even if the lookup throws.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultSetterTask implements Runnable {
    public final DataStore owner;
    public final AtomicReference resultRef;

    @Override
    public final void run() {
        synchronized (resultRef) {
            try {
                resultRef.set(owner.host.getConfig().getValue(owner.host.getIdentity().getId(), Constants.CONFIG_KEY));
            } finally {
                resultRef.notify();
            }
        }
    }

    public ResultSetterTask(DataStore owner, AtomicReference resultRef) {
        this.owner = owner;
        this.resultRef = resultRef;
    }
}
