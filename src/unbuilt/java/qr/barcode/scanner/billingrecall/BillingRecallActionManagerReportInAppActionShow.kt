/*
 * Reports that an in-app action was shown by sending one key event to the backend, tagged with the
 * shown plans.
 */
package qr.barcode.scanner.billingrecall

import app.core.ActionShow
import app.core.KeyEvent
import java.util.UUID
import qr.barcode.scanner.network.ScannerBackend

suspend fun reportInAppActionShow(
        show: ActionShow,
        shownPlans: String,
    ) {
        // runCatching swallows any backend failure and discards the response, so the caller is
        // never told whether the report went through.
        runCatching {
            ScannerBackend.keyEvent(
                listOf(
                    KeyEvent(
                        "op_action_show",
                        UUID.randomUUID().toString(),
                        System.currentTimeMillis(),
                        "1.9.52.1127",
                        null,
                        show.extras() + mapOf(
                            "shown_plans" to shownPlans,
                        ),
                    ),
                )
            )
        }
    }
