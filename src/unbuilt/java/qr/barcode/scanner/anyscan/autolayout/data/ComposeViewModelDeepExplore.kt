package qr.barcode.scanner.anyscan.autolayout.data

import io.AppContext
import io.FileCache
import io.Prefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import qr.barcode.scanner.anyscan.DataExplorer
import qr.barcode.scanner.extension.cacheFileFor
import qr.barcode.scanner.extension.hasCache

fun deepExplore(data: Map<String, String>): kotlinx.coroutines.flow.Flow<String> = kotlinx.coroutines.flow.flow {
        // The key comes from the map's toString, so equal entries iterated in a different order
        // map to a different cache file.
        val ci = cacheFileFor(data.toString())
        val ci_str = if(hasCache(ci)) {
            withContext(Dispatchers.IO){FileCache.read(ci)}
        } else {
            val result = DataExplorer.explore(data)
            // Cache the fresh result and bump the counter; the old count is the block's value
            withContext(Dispatchers.IO){
                FileCache.write(ci, result, false)
                val count = Prefs.getInt(AppContext.get(), "deep_learn_cnt", 0)
                // Only cache misses reach here, so the counter tracks fresh explorations, not
                // reads.
                Prefs.putInt(AppContext.get(), "deep_learn_cnt", count + 1, true)
                count
            }
            result
        }
        // One value per collection; any earlier failure ends the flow with nothing emitted.
        emit(ci_str)
    }.catch {
        // Failures are swallowed; the flow just completes
    }
