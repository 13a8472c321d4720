package unnamed;

/**
 * The ad request a TrackingPingThread reports on.
 */
public class AdRequestInfo {
}
