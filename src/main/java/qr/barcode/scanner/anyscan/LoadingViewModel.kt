package qr.barcode.scanner.anyscan

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the detail page is busy with a component's action; the bottom bar shows its animation then. */
class LoadingViewModel : ViewModel() {
    val isLoading = MutableStateFlow(false)
}
