/*
 * Abstract base giving subclasses a final helper field set to StateHolder's default instance.
 */
package unnamed;

public abstract class BaseScreen extends GeneratedMessageBase implements i04 {
    public final StateHolder helper = StateHolder.getDefaultInstance();
}
