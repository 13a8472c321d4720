package unnamed;

import com.bumptech.glide.request.Request;

public interface k12 {
  boolean a();

  boolean b(Request request);

  boolean c(Request request);

  boolean d(Request request);

  void g(Request request);

  k12 getRoot();

  void i(Request request);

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
