/*
 * Derives the heart icon state from the lazily loaded entity and pushes it to both the view model
 * and the detail activity.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.widget

import android.app.Activity
import io.DetailViewModel
import io.Entity
import qr.barcode.scanner.anyscan.AnyscanDetailActivity

internal class HeartIconSyncEffect(
    private val viewModel: DetailViewModel,
    private val activity: Activity?,
    private val entity: Lazy<Entity>,
) {

    suspend fun run() {
        // any type other than 1 switches the favourite flag on
        val isHeart = entity.value.type == 1
        if (!isHeart) {
            viewModel.favorite.value = true
        }
        // The activity must be null or an AnyscanDetailActivity, else the cast throws; type 1
        // passes false and leaves the view model flag untouched.
        val checked = !isHeart
        (activity as AnyscanDetailActivity?)?.updateFavorite(checked, true)
    }
}
