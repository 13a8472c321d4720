/*
 * Tracks whether a resource has been released, and checkNotReleased then throws
 * IllegalStateException. The private constructor leaves the nested implementation as the only
 * subclass, obtained through create. Its volatile flag makes a release on one thread visible to
 * checks on others.
 */
package unnamed;

public abstract class ReleasableGuard {


    public abstract void setReleased(boolean z);

    public abstract void checkNotReleased();

    private ReleasableGuard() {
    }

    public static ReleasableGuard create() {
        return new ReleasableGuardImpl();
    }

    public static class ReleasableGuardImpl extends ReleasableGuard {
        public volatile boolean released;

        public ReleasableGuardImpl() {
            super();
        }

        @Override
        public void checkNotReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }

        @Override
        public void setReleased(boolean value) {
            if (value) {
                value = true;
            } else {
                value = false;
            }
            released = value;
        }
    }
}
