/*
 * Immutable two-value holder compared by value: equals accepts any Pair2 whose first and second
 * both match under ObjectsCompat.equals, which treats two nulls as equal.
 */
package unnamed;

import androidx.core.util.ObjectsCompat;

public class Pair2<F, S> {
    public final F first;
    public final S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair2)) {
            return false;
        }
        Pair2 pair2 = (Pair2) o;
        if (ObjectsCompat.equals(pair2.first, this.first) && ObjectsCompat.equals(pair2.second, this.second)) {
            return true;
        }
        return false;
    }

    public static <A, B> Pair2<A, B> of(A a, B b) {
        return new Pair2<>(a, b);
    }

    @Override
    public int hashCode() {
        // XORs both hash codes, counting null as 0, so swapped pairs hash alike; a first hashing
        // to 5 and a second hashing to 3 gives 6.
        F f = this.first;
        int i = 0;
        int hashCode = f == null ? 0 : f.hashCode();
        S s = this.second;
        if (s != null) {
            i = s.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
