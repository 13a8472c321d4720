/*
 * Stand-in for net.gotev:uploadservice 4.x (not served): how a failed upload is tried again.
 * The wait starts at initialWaitTimeSeconds and is multiplied after each try, up to
 * maxWaitTimeSeconds, for at most defaultMaxRetries more tries.
 */
package net.gotev.uploadservice.data;

public class RetryPolicyConfig {

    public final int initialWaitTimeSeconds;
    public final int maxWaitTimeSeconds;
    public final int multiplier;
    public final int defaultMaxRetries;

    public RetryPolicyConfig(int initialWaitTimeSeconds, int maxWaitTimeSeconds, int multiplier, int defaultMaxRetries) {
        this.initialWaitTimeSeconds = initialWaitTimeSeconds;
        this.maxWaitTimeSeconds = maxWaitTimeSeconds;
        this.multiplier = multiplier;
        this.defaultMaxRetries = defaultMaxRetries;
    }
}
