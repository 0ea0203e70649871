/*
 * Restart lambda that calls CountdownContent.countdownText again with its captured id and
 * duration, passing the Composer and the changed flags with bit 0 set. variant picks a switch
 * branch, and every branch does the same work.
 */
package app.core;

public final class UpdateLambda implements SuspendFunction2 {
    public final int variant;
    public final long $durationInSeconds;
    public final int $id;
    public final int $$changed;

    /**
     * The argument order differs from the field order: the second argument is the changed flags,
     * the third is the variant and the fourth is the duration.
     */
    public UpdateLambda(final int id, final int n, final int n2, final long durationInSeconds) {
        this.variant = n2;
        this.$id = id;
        this.$durationInSeconds = durationInSeconds;
        this.$$changed = n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int n = this.variant;
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        switch (n) {
            default: {
                // Bit 0 is ORed into the captured flags before updateChangedFlags, so 4 becomes 5.
                final int n2 = this.$$changed | 0x1;
                final int id = this.$id;
                final long durationInSeconds = this.$durationInSeconds;
                final int changed = ComposeFlags.updateChangedFlags(n2);
                CountdownContent.countdownText(id, durationInSeconds, composer, changed);
                return Unit.INSTANCE;
            }
            case 0: {
                final int n3 = this.$$changed | 0x1;
                final int id2 = this.$id;
                final long durationInSeconds2 = this.$durationInSeconds;
                final int changed2 = ComposeFlags.updateChangedFlags(n3);
                CountdownContent.countdownText(id2, durationInSeconds2, composer, changed2);
                return Unit.INSTANCE;
            }
        }
    }
}
