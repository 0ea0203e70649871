/*
 * Holds a shared client key and creates the profile and email scopes when the class loads.
 */
package app.core;

import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes
{
	public static final ClientKey defaultScope = new ClientKey(0);

	static {
		new Scope(1, "profile");
		new Scope(1, "email");
	}
}
