/*
 * Runs one of five jobs picked by kind. Each job casts first, second and third to that branch's
 * own types, so passing arguments that do not match kind fails with ClassCastException at run
 * time. Kind 0 reports a batch upload status to a measurement service, and kind 1 finishes a job.
 * Kind 2 passes either a value or the source on to a target, and kind 3 runs a task under a
 * captured scope state. Any other kind sends prewarm requests over Binder.
 */
package app.core

import android.app.job.JobParameters
import android.os.DeadObjectException
import android.os.Parcel
import android.os.RemoteException
import android.util.Log

import com.google.android.gms.measurement.internal.zzaf
import com.google.android.gms.measurement.internal.zznt
import com.google.android.gms.measurement.internal.zzr
import com.google.android.play.core.hsdp.protocol.PrewarmRequest

import java.util.ArrayList

import kotlin.jvm.internal.Ref

/** Runnable that performs one of several small tasks, chosen by [kind]. */
class DispatchTask2(
    val kind: Int,
    val first: Any,
    val second: Any,
    val third: Any
) : Runnable {
    override fun run() {
        when (kind) {
      // With no bound service the status update is dropped and logged. Otherwise afterServiceCall
      // runs only after a successful update, and a RemoteException is logged instead of thrown.
      0 -> {
        val client: ServiceClient = first as ServiceClient
        val request: zzr = second as zzr
        val uploadStatus: zzaf = third as zzaf
        val runtime: MeasurementRuntime = client.host as MeasurementRuntime
        val service: MeasurementService? = client.service
        if (service == null) {
            MeasurementRuntime.checkInitialized(runtime.logger)
            runtime.logger.error.log("[sgtm] Discarding data. Failed to update batch upload status.")
        } else {
            try {
                service.updateBatchUploadStatus(request, uploadStatus)
                client.afterServiceCall()
            } catch (e: RemoteException) {
                MeasurementRuntime.checkInitialized(runtime.logger)
                runtime.logger.error.logWithArgs(uploadStatus.f, e, "[sgtm] Failed to update batch upload status, rowId, exception")
            }
        }
      }
      1 -> {
        val jobService: zznt = first as zznt
        val logger: EventLogger = second as EventLogger
        val jobParameters: JobParameters = third as JobParameters
        // Logs first, then passes the same JobParameters back to finish the job.
        logger.verbose.log("AppMeasurementJobService processed last upload request.")
        (jobService.a as JobCallback).finishJob(jobParameters)
      }
      2 -> {
        val holder: FutureHolder = first as FutureHolder
        val source: SettableResultFuture = second as SettableResultFuture
        val target: com.google.common.util.concurrent.b_2 = third as ChainedFuture
        val value: Any?
        try {
            // If reading the source throws, the target gets the source itself and the holder's
            // result is never set; otherwise the value goes into the holder's result, which is
            // then passed to the target.
            value = com.google.common.util.concurrent.k.c(source)
        } catch (th: Throwable) {
            target.p(source)
            return
        }
        val result: com.google.common.util.concurrent.b_2 = holder.resultFuture as SettableResultFuture
        result.n(value)
        target.p(result)
      }
      3 -> {
        // The ref must hold null; any other value stops with ClassCastException before the state
        // is touched.
        if ((first as Ref.ObjectRef<*>).element != null) throw ClassCastException()
        val state: ScopeState = second as ScopeState
        val task: PropagatingTask = third as PropagatingTask
        // Runs the task with the captured state, then restores the previous one.
        val storage: ScopeStorage = Scopes.currentStorage()
        // swap returns the state it replaced. That state is restored on both the normal path and
        // the failing path, so the captured state does not stay installed after the task.
        val previous: ScopeState? = Scopes.swap(storage, state)
        try {
            task.run()
        } catch (th: Throwable) {
            try {
                // The failure is recorded and rethrown, and finally restores the previous state
                // before the exception leaves.
                Failures.record(th)
                throw th
            } finally {
                Scopes.swap(storage, previous)
            }
        }
        Scopes.swap(storage, previous)
      }
      else -> {
        try {
            val hsdpClientImpl: HsdpClientImpl = first as HsdpClientImpl
            val targets: List<*> = second as List<*>
            val hsdpPrewarmCallback: dramerex.f01 = third as dramerex.f01
            val service: HsdpService? = hsdpClientImpl.connection.service as HsdpService?
            if (service != null) {
                val packageName: String = hsdpClientImpl.context.packageName
                val arrayList: ArrayList<PrewarmRequest> = ArrayList()
                // Each target becomes a request carrying its id, a URL built from its id, path and
                // query, and its options.
                for (entry in targets as List<PrewarmTarget>) {
                    val target: PrewarmTargetImpl = entry as PrewarmTargetImpl
                    arrayList.add(PrewarmRequest(target.id, UrlBuilder.build(target.id, target.path, target.query).toString(), target.options))
                }
                val callback: PrewarmCallback = PrewarmCallback(hsdpClientImpl, hsdpPrewarmCallback)
                val proxy: BaseProxy = service as HsdpServiceProxy
                // The write order, package name, then request list, then callback binder, has to
                // match what the receiving side reads for transaction code 1.
                val parcel: Parcel = proxy.obtainData()
                parcel.writeString(packageName)
                parcel.writeTypedList(arrayList)
                ParcelHelper.marker
                parcel.writeStrongBinder(callback)
                proxy.transact(parcel, 1)
            }
        } catch (e: DeadObjectException) {
            // DeadObjectException is a RemoteException subclass, so it is caught first to log the
            // dead-service case separately.
            Log.e("HsdpClientImpl", "hsdpService is dead", e)
        } catch (e: RemoteException) {
            Log.e("HsdpClientImpl", "Failed to call hsdpService.prewarm", e)
        }
      }
        }
    }
  
    /**
     * Only kind 3 has its own description, which names the wrapped task.
     */
    override fun toString(): String {
        return when (kind) {
      3 -> "propagating=[" + (third as PropagatingTask) + "]"
      else -> super.toString()
        }
    }
}
