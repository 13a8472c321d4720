/*
 * Builds an um3 value started from um3.F(): addEntry calls u() before appending the entry from
 * value.s(), and getEntry reads entries back by index.
 */
package unnamed;

public final class MessageBuilder extends ux3 implements i04 {

	public MessageBuilder() {
		super(um3.F());
	}

	public final MessageBuilder addEntry(wm3 value) {
		u();
		um3.I((um3) n, (ym3) value.s());
		return this;
	}

	public MessageBuilder(bl3 ignored) {
		super(um3.F());
	}

	// reads the entry at the given index
	public final ym3 getEntry(int index) {
		return ((um3) n).G(index);
	}
}
