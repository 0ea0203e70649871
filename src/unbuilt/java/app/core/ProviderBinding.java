/*
 * Recompose lambda that calls ChatWelcomeScreen.TopicChip again with the modifier, timestamp,
 * topic, supplier and mode captured at construction.
 */
package app.core;

public final class ProviderBinding implements SuspendFunction2 {
    public final long timestamp;
    public final ChatTopic key;
    public final Supplier factory;
    public final Modifier scope;
    public final int flags;
    public final int mode;

    public ProviderBinding(Modifier modifier, long j, ChatTopic chatTopic, Supplier supplier, int i, int i2) {
        this.scope = modifier;
        this.timestamp = j;
        this.key = chatTopic;
        this.factory = supplier;
        this.flags = i;
        this.mode = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is forced into the stored flags before RecomposeFlags.updateChangedFlags derives
        // the value passed on; the Integer argument is only type-checked.
        int changedFlags = RecomposeFlags.updateChangedFlags(this.flags | 1);
        ChatWelcomeScreen.TopicChip(this.scope, this.timestamp, this.key, this.factory, composer, changedFlags, this.mode);
        return Unit.INSTANCE;
    }
}
