package backend;

import java.io.IOException;

/**
 * One backend stand-in for the whole test run, with the app pointed at it: the app keeps its
 * clients, so tests that started backends of their own would leave it talking to another one.
 */
public final class TestBackend {

    private static BackendStandIn backend;

    public static synchronized BackendStandIn get() throws IOException {
        if (backend == null) {
            backend = BackendStandIn.start(0);
            System.setProperty("backend.url", backend.url());
        }
        return backend;
    }

    /** Sends a user a notification, as the stand-in's own services do after an action. */
    public static void notify(String phone, String title, String objectType, long objectId) throws IOException {
        BackendStandIn stand = get();
        synchronized (stand) {
            stand.notify(stand.account(phone), title, title, objectType, objectId);
        }
    }
}
