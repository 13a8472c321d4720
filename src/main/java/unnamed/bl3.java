package unnamed;

/**
 * What a MessageBuilder is made with; it starts from the default instance whatever is given.
 */
public final class bl3 {
}
