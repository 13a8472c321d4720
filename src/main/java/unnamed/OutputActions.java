package unnamed;

/**
 * What an output screen offers its host: the uri of the output it shows.
 */
public interface OutputActions {
    String getOutputUri();
}
