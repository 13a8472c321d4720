package unnamed;

/**
 * The action a ResultSource builds from decode options.
 */
public class ResultAction {
}
