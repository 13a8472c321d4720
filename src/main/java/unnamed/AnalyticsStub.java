/*
 * Adapts an AppHost to the StubBase methods by forwarding every call. Timing begin and end go to
 * the host's timing tracker, stamped with the host clock's elapsed time. Id generation goes to the
 * host's id source. Name, entry and app-id queries go to the DataStore, which the constructor
 * fetches once from the host. logEvent is the exception: it asks the host for its DataStore again
 * on each call instead of using the stored field.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;
import java.util.Map;

public final class AnalyticsStub extends StubBase {
    public final AppHost host;
    public final DataStore store;

    public AnalyticsStub(AppHost host) {
        super(null);
        // Preconditions.checkNotNull throws NullPointerException for a null host before either
        // field is assigned.
        Preconditions.checkNotNull(host);
        this.host = host;
        this.store = host.getDataStore();
    }

    @Override
    public final void beginTiming(String str) {
        this.host.getTimingTracker().begin(str, this.host.getClock().elapsedTime());
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        this.host.getDataStore().logEvent(str, str2, bundle);
    }

    @Override
    public final void endTiming(String str) {
        this.host.getTimingTracker().end(str, this.host.getClock().elapsedTime());
    }

    // validates the name; the limit itself is fixed
    @Override
    public final int getMaxEntries(String str) {
        this.store.checkName(str);
        return 25;
    }

    @Override
    public final long generateId() {
        return this.host.getIdSource().nextId();
    }

    @Override
    public final String getCurrentName() {
        return this.store.getCurrentName();
    }

    @Override
    public final String getCurrentClassName() {
        return this.store.getCurrentClassName();
    }

    @Override
    public final String getCachedName() {
        // Reads the same current name as getCurrentName; no separate cached value is consulted
        // here.
        return this.store.getCurrentName();
    }

    @Override
    public final List getEntries(String str, String str2) {
        return this.store.getEntries(str, str2);
    }

    @Override
    public final Map getEntryMap(String str, String str2, boolean includeAll) {
        return this.store.getEntryMap(str, str2, includeAll);
    }

    @Override
    public final void setEntry(Bundle bundle) {
        this.store.setEntry(bundle);
    }

    @Override
    public final void clearEntry(String str, String str2, Bundle bundle) {
        this.store.clearEntry(str, str2, bundle);
    }

    @Override
    public final String getAppId() {
        return this.store.getAppId();
    }
}
