/*
 * Byte source that forwards reads to its delegate. When a read throws IOException, it records that
 * exception in the owning ExceptionCatchingBody's thrownException before rethrowing it unchanged.
 */
package app.core;

import java.io.IOException;

public final class ErrorTrackingSource extends DelegatingSource {
	public final ExceptionCatchingBody owner;

	public ErrorTrackingSource(ExceptionCatchingBody owner, ByteSource delegate) {
		super(delegate);
		this.owner = owner;
	}

	@Override
	public final long read(SegmentBuffer sink, long byteCount) {
		try {
			try {
				if (false) {
					throw (IOException) null;
				}
				return super.read(sink, byteCount);
			} catch (IOException e) {
				this.owner.thrownException = e;
				throw e;
			}
		} catch (Throwable undeclared$) {
			// Any throwable is passed on unchanged through rethrow$, which lets read throw
			// IOException without a throws clause.
			throw rethrow$(undeclared$);
		}
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
