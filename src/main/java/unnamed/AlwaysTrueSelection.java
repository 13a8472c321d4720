/*
 * A selection whose isValid returns true in every case; self returns this instance and toString
 * uses the base class text.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class AlwaysTrueSelection extends SelectionBase implements Selection {
    @Override
    @NotNull
    public AlwaysTrueSelection self() {
        return this;
    }

    @Override
    @NotNull
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
