/*
 * Helpers for null-tolerant equality, hashing of several values, and building toString text.
 * ToStringHelper collects "name=value" strings through add() and joins them as SimpleName{a=1,
 * b=2}.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ObjectUtils {
    public static boolean equalsNullable(Object a, Object b) {
        boolean equal = false;
        if (a == b) {
            return true;
        }

        if (a == null) {
            return false;
        }

        // a is non-null here, so a.equals(b) decides the result, and b may be null.
        return a.equals(b) ? true : equal;
    }

    public static int hashObjects(Object... objects) {
        // Order matters, and each element is hashed with its own hashCode, with 0 for null.
        return Arrays.hashCode(objects);
    }

    public static ToStringHelper toStringHelper(Object obj) {
        return new ToStringHelper(obj);
    }

    public final static class ToStringHelper {
        public final Object instance;
        public final List values;

        private ToStringHelper(Object instance) {
            Preconditions.checkNotNull(instance);
            this.instance = instance;
            this.values = new ArrayList<>();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(100);
            sb.append(this.instance.getClass().getSimpleName());
            sb.append('{');
            int size = this.values.size();
            for (int i = 0; i < size; i++) {
                // values only holds strings built by add, so the cast holds.
                sb.append((String) this.values.get(i));
                if (i < size - 1) {
                    sb.append(", ");
                }
            }
            sb.append('}');
            return sb.toString();
        }

        public ToStringHelper add(String name, Object value) {
            List list = this.values;
            Preconditions.checkNotNull(name);
            // value is turned into text by string concatenation, so null appears as "null". For
            // example, add("x", 1).add("y", null) prints Foo{x=1, y=null}.
            list.add(name + "=" + value);
            return this;
        }
    }
}
