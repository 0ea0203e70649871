/*
 * A final subclass that only passes its ConfigSource to the base constructor.
 */
package app.core;

public final class AdWrapper extends dramerex.go
{
    public AdWrapper(ConfigSource source)
    {
        super(source);
    }
}
