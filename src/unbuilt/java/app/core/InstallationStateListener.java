/*
 * Observes installation entries and completes a task with the installation id once registration
 * reaches a settled status.
 */
package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.local.PersistedInstallation$RegistrationStatus;

public final class InstallationStateListener
implements InstallationObserver
{
	public final TaskCompletionSource completionSource;
	
	public InstallationStateListener(TaskCompletionSource completionSource)
	{
		this.completionSource = completionSource;
	}
	
	@Override
	public boolean onStatusChanged(InstallationEntry entry)
	{
		// Unregistered, registered and register-error each complete the task and return true, and
		// any other status returns false. trySetResult leaves an already completed task unchanged.
		if ((entry.registrationStatus == PersistedInstallation$RegistrationStatus.UNREGISTERED)
		  || (entry.registrationStatus == PersistedInstallation$RegistrationStatus.REGISTERED)
		  || (entry.registrationStatus == PersistedInstallation$RegistrationStatus.REGISTER_ERROR)) {
			completionSource.trySetResult(entry.installationId);
			return true;
		}

		return false;
	}

	@Override
	public boolean onFailure(Exception exception)
	{
		return false;
	}
}
