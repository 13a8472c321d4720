/*
 * Collects options in insertion order: Builder wraps each int in an IntValue, and build passes its
 * own set without copying, so later addOption calls on that builder also change the built
 * FilterSet.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class FilterSet {
    public static final FilterSet OPTION_ZERO = new Builder().addOption(0).build();
    public static final FilterSet OPTION_ONE = new Builder().addOption(1).build();

    public LinkedHashSet<Object> values;

    public FilterSet(LinkedHashSet<Object> values) {
        this.values = values;
    }

    public static final class Builder {
        public final LinkedHashSet<Object> values = new LinkedHashSet<>();

        public Builder addOption(int option) {
            this.values.add(new IntValue(option));
            return this;
        }

        public FilterSet build() {
            return new FilterSet(this.values);
        }
    }
}
