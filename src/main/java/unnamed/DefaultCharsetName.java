/*
 * Reports the inherited item name as the charset name.
 */
package unnamed;

public final class DefaultCharsetName extends BaseNamedItem {
    @Override
    public String getCharsetName() {
        return getName();
    }
}
