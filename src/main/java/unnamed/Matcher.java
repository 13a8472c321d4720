/*
 * Tests a value against a condition using caller-supplied options; MatchOptions declares no
 * members.
 */
package unnamed;

public interface Matcher<T> {

  public interface MatchOptions {}

  public boolean matches(T t, MatchOptions matchOptions);
}
