package unnamed;

/** Argument keys of the screens. */
public final class Args {

    /**
     * The donate screen's subject type (a DonateType name), the key under which
     * DonateFragment.newInstanceWithVowItem stores it.
     */
    public static final String ARG_DONATE_TYPE = "VOW_ITEM_IDENTIFIER";
}
