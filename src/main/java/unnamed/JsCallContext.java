package unnamed;

/**
 * The JavaScript call a command runs for.
 */
public class JsCallContext {
}
