/*
 * Holds one account record: an integer, a string, three boolean flags and a nested
 * ProtoConfigMessage, with presence recorded as bits in bitField0_. Reads go through plain
 * getters, while the only write shown is the static setText, which sets the text and its presence
 * bit together. dynamicMethod is a dispatch point keyed by an integer id that hands back a flag
 * byte, message metadata, fresh instances, a builder or the shared default. The static block
 * builds and registers that default instance, and newBuilder and getDefaultInstance both depend on
 * it.
 */
package unnamed;

public final class AccountInfo extends GeneratedMessageBase
    implements i04 {
  private static final AccountInfo DEFAULT_INSTANCE;

  /**
   * Presence bits: 1 is read by hasNumber, 2 is set by setText and 32 is read by hasDetails.
   */
  private int bitField0_;
  private ProtoConfigMessage details;
  private int number;
  private String text;
  private boolean enabled;
  private boolean active;
  private boolean verified;

  /**
   * Creates a new AccountInfo message.
   */
  public AccountInfo() {
    super();
    this.text = "";
  }

  public final int getNumber() {
    return this.number;
  }

  public final ProtoConfigMessage getDetails() {
    // An unset details field yields the shared default instance instead of null.
    return this.details == null ? ProtoConfigMessage.getDefaultInstance() : this.details;
  }

  public static void setText(AccountInfo info, String text) {
    // Marks the text as present before storing it, and no null check is made on the new value.
    info.bitField0_ |= 2;
    info.text = text;
  }

  public final String getText() {
    return this.text;
  }

  public final boolean isEnabled() {
    return this.enabled;
  }

  public final boolean isActive() {
    return this.active;
  }

  public final boolean isVerified() {
    return this.verified;
  }

  public final boolean hasNumber() {
    return (this.bitField0_ & 1) != 0;
  }

  public final boolean hasDetails() {
    return (this.bitField0_ & 32) != 0;
  }

  @Override
  public final Object dynamicMethod(int dynamicMethodId, Object arg1, Object arg2) {
    // Ids are shifted down by one, so id 1 gives byte 1, id 4 a new AccountInfo, id 6 the default;
    // unknown ids give null.
    switch (dynamicMethodId - 1) {
      case 0:
        return (byte) 1;

      case 1:
        return null;

      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "" });

      case 3:
        return new AccountInfo();

      case 4:
        return new AccountInfoBuilder(null);

      case 5:
        return DEFAULT_INSTANCE;

      default:
        return null;
    }
  }

  public static AccountInfoBuilder newBuilder() {
    return (AccountInfoBuilder)(DEFAULT_INSTANCE).createBuilder();
  }

  public static AccountInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    // Must run before newBuilder, which builds from this instance.
    DEFAULT_INSTANCE = new AccountInfo();
    GeneratedMessageBase.registerDefaultInstance(AccountInfo.class, DEFAULT_INSTANCE);
  }
}
