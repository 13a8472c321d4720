package unnamed;

/**
 * What the analytics code runs on: its data store, timing tracker, clock, id source, settings and
 * app identity.
 */
public interface AppHost {
    DataStore getDataStore();

    TimingTracker getTimingTracker();

    Clock getClock();

    IdSource getIdSource();

    Settings getConfig();

    Identity getIdentity();

    interface TimingTracker {
        void begin(String name, long elapsedTime);

        void end(String name, long elapsedTime);
    }

    interface Clock {
        long elapsedTime();
    }

    interface IdSource {
        long nextId();
    }

    interface Settings {
        Object getValue(String appId, String key);
    }

    interface Identity {
        String getId();
    }
}
