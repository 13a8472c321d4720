package unnamed;

/**
 * Builds a message by copy-on-write: it starts on the default instance and copies it before the
 * first change, and again before a change after build. instance and message name the same
 * message.
 */
public class GeneratedMessageBuilder {
    public GeneratedMessageBase instance;
    public GeneratedMessageBase message;
    public boolean isBuilt = true;

    public GeneratedMessageBuilder(GeneratedMessageBase defaultInstance) {
        this.instance = defaultInstance;
        this.message = defaultInstance;
    }

    public void copyOnWrite() {
        if (isBuilt) {
            instance = instance.copy();
            message = instance;
            isBuilt = false;
        }
    }

    public void ensureMutable() {
        copyOnWrite();
    }

    public GeneratedMessageBase build() {
        isBuilt = true;
        return instance;
    }
}
