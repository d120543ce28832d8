/*
 * Builders seeded with a default message instance: key 1 selects ConfigFlagMessage, and any other
 * key selects ConfigEntryMessage.
 */
package ads;

public final class DefaultSettings extends MessageBuilder {

    public DefaultSettings() {
        super(DefaultConfigMessage.getDefaultInstance());
    }

    public DefaultSettings(int key) {
        super((key != 1) ? ConfigEntryMessage.getDefaultInstance() : ConfigFlagMessage.getDefaultInstance());
    }

    public DefaultSettings(app.base.QueryFactory factory) {
        super(QueryConfigMessage.getDefaultInstance());
    }
}
