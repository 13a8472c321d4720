package unnamed;

/**
 * A value a command hands back to the JavaScript side.
 */
public class JsValue {
}
