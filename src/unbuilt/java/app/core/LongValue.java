/*
 * Holds a fixed long for LongProvider callers. getValue returns the stored value for every kind,
 * so kind has no effect on the result.
 */
package app.core;

public final class LongValue implements LongProvider
{
    public final int kind;
    public final long value;

    public LongValue(long value, int kind)
    {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public long getValue()
    {
        switch (kind)
        {
            case 0:
            case 1:
            default:
                return this.value;
        }
    }
}
