package unnamed;

/**
 * GeneratedMessageBuilder under the short names MessageBuilder uses: n is the message, u copies
 * it before a change.
 */
public class ux3 extends GeneratedMessageBuilder {
    public GeneratedMessageBase n;

    public ux3(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
        n = instance;
    }

    public void u() {
        copyOnWrite();
        n = instance;
    }
}
