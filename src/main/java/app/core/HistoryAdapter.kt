/*
 * Binds ScanResult items to history rows of a RecyclerView, with AsyncListDiffer computing list
 * changes in the background and matching items by timestamp. Each row is tilted by a repeating
 * six-step rotation and shows a like marker, an icon, a type label and a title. A ScanResultState
 * gets its icon from a saved image file and its text from recognition data; other results use a
 * resource looked up by type and their raw content. Selection lives in a growable BooleanArray
 * indexed by position. setItemSelected turns on selection mode and posts a "no_anim" payload, and
 * the payload overload then refreshes only the like and selection views instead of rebinding the
 * whole row.
 */
package app.core

import all.qrcodescanner.barcode.qrcode.scanner.R
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.io.File
import qr.barcode.scanner.extension.externalImageFile
import qr.barcode.scanner.extension.normalizeSpaces

class HistoryAdapter(
    @JvmField val context: Context,
    @JvmField val multiSelect: Boolean,
    @JvmField val clickHandler: (ScanResult) -> Unit,
    @JvmField val longClickHandler: (ScanResult) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the displayed list; getItemCount and both bind methods read differ.currentList, so
     * rows reflect the last list the differ finished applying, not necessarily the one most
     * recently submitted.
     */
    @JvmField
    val differ: AsyncListDiffer<ScanResult>

    init {
        // Rows are the same result when their timestamps match, and unchanged when equal.
        val diffCallback = object : DiffUtil.ItemCallback<ScanResult>() {
            override fun areItemsTheSame(oldItem: ScanResult, newItem: ScanResult) = oldItem.timestamp == newItem.timestamp
            override fun areContentsTheSame(oldItem: ScanResult, newItem: ScanResult) = oldItem == newItem
        }
        val updateCallback = AdapterListUpdateCallback(this)
        // The diffing executor is the shared one the config builder creates once.
        differ = AsyncListDiffer(updateCallback, AsyncDifferConfig.Builder(diffCallback).build())
    }

    /**
     * A null list clears the adapter; any list replaces the current one after the background diff,
     * and AdapterListUpdateCallback dispatches item-level notifications.
     */
    fun submitList(list: List<ScanResult>?) {
        differ.submitList(list)
    }

    /**
     * Only setItemSelected sets this to true within this class, and nothing here sets it back to
     * false.
     */
    @JvmField
    var selectionMode: Boolean = false
    /**
     * Tilt in degrees picked by position modulo 6, e.g. position 7 uses index 1 (2 degrees) and
     * position 3 stays untilted.
     */
    @JvmField
    val rotations = intArrayOf(-2, 2, 2, 0, 2, -3)
    /**
     * Flags are tied to positions, not to result timestamps, so a list change that shifts items
     * leaves each flag on its old position.
     */
    @JvmField
    var selectedFlags: BooleanArray = booleanArrayOf()

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as HistoryViewHolder
        val myAdapter = myHolder.adapter
        val result: ScanResult = myAdapter.differ.currentList.get(position) as ScanResult
        // The pattern repeats every six rows, so neighbouring cards get different tilts without
        // any per-item state.
        val rotate = myAdapter.rotations[position % 6]
        val itemView = myHolder.itemView
        itemView.rotation = rotate.toFloat()

        val resultIcon = itemView.findViewById<ImageView>(R.id.img_result_icon)
        val txtResultTitle = itemView.findViewById<TextView>(R.id.txt_result_title)
        val txtResultType = itemView.findViewById<TextView>(R.id.txt_result_type)
        val likeStatus: View = itemView.findViewById<View>(R.id.likeStatus)!!

        // Any positive flagA shows the like marker; zero or negative hides it with GONE, so it
        // takes no layout space.
        val scannedTag: Int = result.flagA
        val scannedType: Int = result.type
        val visibility: Int = if (scannedTag > 0) View.VISIBLE else View.GONE
        likeStatus.visibility = visibility

        val isQrState: Boolean = result is ScanResultState
        if (isQrState) {
            // Tagging the icon with the timestamp ties the view to the result whose image file is
            // being loaded.
            resultIcon.tag = result.timestamp
            val imgFile: File = externalImageFile(result.timestamp)
            Glide.with(itemView)
                .`as`(Drawable::class.java)
                .load(imgFile)
                .transform(
                    CenterCrop(),
                    RoundedCorners(DimensionUtil.dpToPx(10f))
                )
                .into(resultIcon)
        } else {
            // The `!!` throws if the result's type has no TYPE_MAP entry; the same entry later
            // supplies the type label's string resource.
            val typeCode: Int = ResultType.TYPE_MAP[scannedType]!!.typeCode

            Glide.with(itemView)
                .load(typeCode)
                .transform(
                    CenterCrop(),
                    RoundedCorners(DimensionUtil.dpToPx(10f))
                )
                .into(resultIcon)
        }

        var typeText: String? = null
        if (isQrState) {
            // A positive flagB means the label comes from the recognize state's object; otherwise
            // it comes from the recognize result.
            typeText = if ((result as ScanResultState).flagB > 0) {
                result.getRecognizeState().recognizeObject.category
            } else {
                result.getRecognizeResult().category
            }
        } else {
            typeText = myAdapter.context.getString(ResultType.TYPE_MAP[scannedType]!!.typeFlags)
        }
        txtResultType.text = typeText

        var titleText: String? = null
        if (isQrState) {
            // Recognized entity text has its spacing normalized, while non-state results show
            // rawContent exactly as stored.
            titleText = (
                if ((result as ScanResultState).flagB > 0) (result as ScanResultState).getRecognizeState().recognizeObject.entity else result.getRecognizeResult().entity
            ).normalizeSpaces()
        } else {
            titleText = result.rawContent
        }
        txtResultTitle.text = titleText

        val selectCb: CheckBox = itemView.findViewById(R.id.select_cb)
        val selectedCover: View = itemView.findViewById(R.id.selected_cover)
        if (myAdapter.selectionMode) {
            selectCb.visibility = View.VISIBLE
            // selectedFlags may be shorter than position; setItemSelected grows it on demand, and
            // slots past its end read as unselected.
            val selected = myAdapter.selectedFlags.getOrElse(position) { false }
            selectCb.isChecked = selected
            selectedCover.visibility = if (selected) View.VISIBLE else View.GONE
        } else {
            selectCb.visibility = View.GONE
            selectedCover.visibility = View.GONE
        }

        // A non-clickable checkbox leaves taps to the row, so the row's click listener decides
        // selection.
        selectCb.isClickable = false
        // Listeners are rebuilt on every full bind so they capture the result and holder for this
        // position.
        itemView.setOnClickListener(
            ClickHandler(
                1,
                myAdapter,
                myHolder,
                result
            )
        )
        itemView.setOnLongClickListener(LongClickListener(myAdapter, myHolder))

        val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Reassigning the same params object makes the view request a fresh layout.
        itemView.layoutParams = params
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payload: kotlin.collections.List<Any>
    ) {
        val historyHolder = holder as HistoryViewHolder
        // "no_anim" payloads only refresh the like and selection state
        if (payload.isEmpty() || !payload.contains("no_anim")) {
            onBindViewHolder(historyHolder, position)
            return
        }
        val itemView = historyHolder.itemView
        val likeStatusView = itemView.findViewById<View>(R.id.likeStatus)
        val match = this.differ.currentList[position] as ScanResult
        val likeFlag = match.flagA
        val likeVisibility = if (likeFlag > 0) View.VISIBLE else View.GONE
        likeStatusView!!.setVisibility(likeVisibility)
        val checkBox = itemView.findViewById<CheckBox>(R.id.select_cb)
        val coverView = itemView.findViewById<View>(R.id.selected_cover)
        if (this.selectionMode) {
            checkBox.visibility = View.VISIBLE
            val selected = this.selectedFlags.getOrElse(position) { false }
            checkBox.isChecked = selected
            coverView.visibility = if (selected) View.VISIBLE else View.GONE
        } else {
            checkBox.visibility = View.GONE
            coverView.visibility = View.GONE
        }
        return
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself; parent is passed only
        // so the layout params get resolved.
        val historyView: View = LayoutInflater.from(context).inflate(R.layout.history_result_item, parent, false)!!
        return HistoryViewHolder(this, historyView)
    }

    /**
     * Enters selection mode on every call; a negative position fails when indexing selectedFlags.
     */
    fun setItemSelected(position: Int, isSelected: Boolean) {
        selectionMode = true
        // Grows the array just enough to hold position, e.g. size 3 and position 5 give a new
        // array of 6 with the 3 old flags copied and slots 3 and 4 unselected.
        if (selectedFlags.size <= position) {
            val newFlags = BooleanArray(position + 1)
            System.arraycopy(selectedFlags, 0, newFlags, 0, selectedFlags.size)
            selectedFlags = newFlags
        }
        selectedFlags[position] = isSelected
        // The "no_anim" payload sends the rebind to the partial overload, so only the like and
        // selection views are touched.
        this.notifyItemChanged(position, "no_anim")
    }
}
