package unnamed;

/**
 * Builds a ym3 entry; s builds it.
 */
public final class wm3 extends GeneratedMessageBuilder {
    public wm3() {
        super(ym3.getDefaultInstance());
    }

    public GeneratedMessageBase s() {
        return build();
    }
}
