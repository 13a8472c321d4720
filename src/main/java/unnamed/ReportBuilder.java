/*
 * Builds a ConfigMessage starting from its default instance; each setter calls ensureMutable,
 * writes one field into the message in super.message, and returns this for chaining.
 */
package unnamed;

public final class ReportBuilder extends GeneratedMessageBuilder implements i04 {
    public ReportBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }

    public final ReportBuilder setCount(int i) {
        ensureMutable();
        ConfigMessage.setCount((ConfigMessage) super.message, i);
        return this;
    }

    /**
     * Builds the given item builder now and stores the ItemMessage through setInfoItem, a
     * different writer from the one setInfo uses.
     */
    public final ReportBuilder setInfoBuilder(ItemBuilder itemBuilder) {
        ensureMutable();
        ConfigMessage.setInfoItem((ConfigMessage) super.message, (ItemMessage) itemBuilder.build());
        return this;
    }

    public final ReportBuilder setFlag(boolean z) {
        ensureMutable();
        ConfigMessage.setFlag((ConfigMessage) super.message, z);
        return this;
    }

    public final ReportBuilder setInfo(ItemMessage itemMessage) {
        ensureMutable();
        ConfigMessage.setInfo((ConfigMessage) super.message, itemMessage);
        return this;
    }

    public ReportBuilder(ReportBuilderParams params) {
        super(ConfigMessage.getDefaultInstance());
    }
}
