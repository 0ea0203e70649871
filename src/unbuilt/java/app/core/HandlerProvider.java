package app.core;

/**
 * Supplies a SupportDatabase2 instance through one getter.
 */
public interface HandlerProvider
{
	SupportDatabase2 getHandler();
}
