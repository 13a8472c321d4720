package unnamed;

public interface k12 {
  boolean a();

  boolean b(f12 request);

  boolean c(f12 request);

  boolean d(f12 request);

  void g(f12 request);

  k12 getRoot();

  void i(f12 request);

  /** States whose flag is true (SUCCESS, FAILED) are complete; the others are not. */
  enum a {
    RUNNING(false),
    PAUSED(false),
    CLEARED(false),
    SUCCESS(true),
    FAILED(true);

    /**
     * Fixed per constant and returned by d(); a new state must choose its flag.
     */
    public final boolean m;

    a(boolean m) {
      this.m = m;
    }

    public boolean d() {
      return m;
    }
  }
}
