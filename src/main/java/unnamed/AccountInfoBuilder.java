package unnamed;

/**
 * Builds a AccountInfo; the parameter is ignored.
 */
public final class AccountInfoBuilder extends GeneratedMessageBuilder {
    public AccountInfoBuilder(Object params) {
        super(AccountInfo.getDefaultInstance());
    }
}
