/*
 * For a user who is not premium, it finds the FragmentActivity behind the host context and asks
 * RecommendCards to maybe show the VIP offer, with a source string built from the current
 * category's name. Premium users, and hosts that do not resolve to a FragmentActivity, get no
 * prompt. The result is always Unit.
 */
package app.core

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import qr.barcode.scanner.data.category.CategoryData

/**
 * The camera's credit counter click (kind 13 of SwitchInvoker, moved here unchanged): offers VIP
 * to users who are not premium.
 */
class CreditClickAction(val host: Any?) : Invokable {
    override fun invoke(p1: Any?): Any? {
                // host must be a Context, or this cast throws.
                val context = host as Context
                // Premium users skip the VIP prompt; the category name is appended to tell which
                // card was clicked.
                if (Billing.isPremium().not()) {
                    // getActivityByContext unwraps the context to its activity. The safe cast
                    // yields null when that activity is not a FragmentActivity, and then nothing
                    // is shown.
                    val appCompatActivity = ActivityUtils.getActivityByContext(context) as? FragmentActivity
                    if (appCompatActivity != null) {
                        // E.g. if the current category is named QR, the source is
                        // "credit_click_QR".
                        val stringBuilder = StringBuilder()
                            .append("credit_click_")
                            .append(CategoryData.current.name)
                        RecommendCards.maybeShowVip(
                            appCompatActivity,
                            stringBuilder.toString()
                        )
                    }
                }
        return Unit
    }
}
