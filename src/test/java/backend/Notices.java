package backend;

/** Sends a user a notification on the backend stand-in, as its own services do after an action. */
public final class Notices {

    public static void send(BackendStandIn backend, String phone, String title, String objectType, long objectId) {
        synchronized (backend) {
            backend.notify(backend.account(phone), title, title, objectType, objectId);
        }
    }
}
