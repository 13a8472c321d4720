package unnamed;

/**
 * What a ReportBuilder is made with; it starts from the default instance whatever is given.
 */
public final class ReportBuilderParams {
}
