/*
 * Decides whether a pending billing recall action is shown when a trigger fires, using one shared
 * controller built once in the static initializer. tryShow reads the controller's pending action
 * and drops it when it has expired or its action is unsupported. It keeps the action when it is
 * blocked by this session, the activity or the dialog interval, and otherwise asks the controller
 * to show it. Each skip is reported with its reason and trigger. A shown action is cleared; for
 * in-app actions, a show event carrying the current paywall's product names is reported on a
 * background scope. Controller fields are read and written without any locking.
 */
package qr.barcode.scanner.billingrecall;

import android.app.Activity;

import androidx.datastore.preferences.protobuf.n;

import pixie.billing.recall.BillingRecallTrigger;

import app.core.App;
import app.core.AppDispatchers;
import app.core.ArrayUtils;
import app.core.BillingRecallActionSkip;
import app.core.BillingRecallController;
import app.core.CoroutineScopeWrapper;
import app.core.Coroutines;
import app.core.DispatchingFunction1;
import app.core.InternalLogger;
import app.core.JobFactory;
import app.core.JobHandle;
import app.core.LoggerFactory;
import app.core.PaywallConfig;
import app.core.PaywallManager;
import app.core.PendingRecallAction;
import app.core.RecallAction;
import app.core.RecallActionHandler;
import app.core.RecallActivityCheck;
import app.core.RecallClock;
import app.core.RecallEventLogger;
import app.core.RecallRules;
import app.core.RecallShowEvent;
import app.core.Supplier;

public abstract class BillingRecallManager {
    public static final CoroutineScopeWrapper scope;
    /**
     * Shared by every call, so its pending action, session flag and last dialog time carry over
     * from one trigger to the next.
     */
    public static final BillingRecallController recallConfig;

    static {
        JobHandle job = JobFactory.create();
        InternalLogger internalLogger = LoggerFactory.instance;
        scope = App.createScope(n.e(job, AppDispatchers.background));
        recallConfig = new BillingRecallController(new RecallClock(9), new RecallActivityCheck(9), new RecallActionHandler(9), new RecallEventLogger(9),
                new RecallRules(ArrayUtils.setOf(new String[]{"gp_recover", "open_offer", "open_paywall"}), 5));
    }

    public static void tryShow(Activity activity, BillingRecallTrigger billingRecallTrigger) {
        BillingRecallController controller = recallConfig;
        RecallRules rules = controller.rules;
        Supplier clock = controller.clock;
        RecallEventLogger reporter = controller.reporter;
        PendingRecallAction pending = controller.pendingAction;
        // With no pending action, nothing is shown or reported.
        if (pending != null) {
            long createdAt = pending.createdAt;
            RecallAction action = pending.action;
            String actionId = action.actionId;
            // The clock value is compared with seconds times 1000, so it is read as milliseconds.
            // For example, expireSeconds 60, createdAt 1,000,000 and a clock of 1,070,000 give
            // 70,000 > 60,000, so the action is reported as expired and discarded.
            long elapsed = ((Number) clock.invoke()).longValue() - createdAt;
            long expireSeconds = action.expireSeconds;
            long millisPerSecond = 1000;
            // The pending action has outlived its expiry window
            if (elapsed > expireSeconds * millisPerSecond) {
                BillingRecallActionSkip skip = new BillingRecallActionSkip(pending.source, "action_expired", pending, billingRecallTrigger, 16);
                reporter.getClass();
                RecallEventLogger.report(skip);
                controller.pendingAction = null;
                return;
            }
            // The reasons below are tested in this order, and only the first one that applies is
            // reported.
            long now = ((Number) clock.invoke()).longValue();
            String skipReason;
            if (now - createdAt > action.expireSeconds * millisPerSecond) {
                controller.pendingAction = null;
                skipReason = "action_expired";
            } else if (controller.shownThisSession) {
                skipReason = "session_shown";
            } else if (!(Boolean) controller.activityCheck.invoke(activity)) {
                skipReason = "activity_unavailable";
            } else if (now - controller.lastDialogTime < rules.dialogInterval) {
                skipReason = "passive_dialog_interval";
            } else if (!rules.supportedActions.contains(actionId)) {
                skipReason = "unsupported_action";
            } else {
                skipReason = null;
            }
            if (skipReason != null) {
                BillingRecallActionSkip skip = new BillingRecallActionSkip(pending.source, skipReason, pending, billingRecallTrigger, 16);
                reporter.getClass();
                RecallEventLogger.report(skip);
                // Only expired and unsupported actions are discarded; the other reasons leave the
                // action pending for a later trigger.
                if (skipReason.equals("action_expired") || skipReason.equals("unsupported_action")) {
                    controller.pendingAction = null;
                    return;
                }
            } else {
                reporter.getClass();
                billingRecallTrigger.toString();
                // If showAction returns false, nothing is reported and the action stays pending.
                if (controller.showAction(activity, action)) {
                    if (rules.inAppActions.contains(actionId)) {
                        RecallShowEvent showEvent = new RecallShowEvent(action, pending.source, billingRecallTrigger);
                        PaywallConfig.Companion.getClass();
                        PaywallConfig paywallConfig = PaywallManager.getCurrentPaywallConfig();
                        // The current paywall's products are joined with ", " into one string for
                        // the report.
                        String productNames = kotlin.collections.a_2.B(paywallConfig.getProducts(), ", ", null, null, 0, new DispatchingFunction1(21), 30);
                        BillingRecallActionManager$reportInAppActionShow$1 reportTask = new BillingRecallActionManager$reportInAppActionShow$1(showEvent, productNames, null);
                        Coroutines.launch(scope, null, null, reportTask, 3);
                    }
                    // Cleared after every successful show, in-app or not, so each pending action
                    // is shown at most once.
                    controller.pendingAction = null;
                }
            }
        }
    }
}
