/*
 * Builds each history page in code: a full-size list and a centered empty picture, hidden at
 * first, inside one frame. This page does not own the list's adapter. viewAdapter looks it up on
 * every access from the parent HistoryFragment, chosen by the page argument, so the parent and its
 * pages share the same adapters. setEmpty and selectItemAtPosition do nothing once their view or
 * adapter is gone.
 */
package qr.barcode.scanner.fragment

import all.qrcodescanner.barcode.qrcode.scanner.R
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.HistoryAdapter
import app.core.ScanResult

/**
 * One page of the history screen: page 0 lists scan history, page 1 the second list. It shows the
 * parent HistoryFragment's adapter for its page, or an empty picture when the list is empty.
 */
class HistoryListFragment : Fragment() {

    /** The page's views, built in code. */
    class RecyclerBinding(val root: FrameLayout, val recyclerView: RecyclerView, val emptyView: ImageView)

    /**
     * Null outside the view's lifetime.
     */
    var recyclerBinding: RecyclerBinding? = null

    val viewAdapter: HistoryAdapter?
        get() {
            // Null when this fragment is not nested in a HistoryFragment.
            val parent = parentFragment as? HistoryFragment ?: return null
            // Page 0 takes allAdapter and every other page takes favoritesAdapter.
            // requireArguments throws if the fragment was built without the arguments that
            // newInstance sets.
            return if (requireArguments().getInt(ARG_PAGE) == 0) parent.allAdapter else parent.favoritesAdapter
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter is read only once here; if the parent has none yet, the list stays without
        // an adapter.
        recyclerView.adapter = viewAdapter
        val emptyView = ImageView(context)
        emptyView.setImageResource(R.drawable.ic_empty_history)
        emptyView.visibility = View.GONE
        val root = FrameLayout(context)
        root.addView(recyclerView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(emptyView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        recyclerBinding = RecyclerBinding(root, recyclerView, emptyView)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerBinding = null
    }

    fun setEmpty(empty: Boolean) {
        val binding = recyclerBinding ?: return
        // Exactly one of the two views is ever visible.
        binding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
    }

    /** Leaves select mode: every row loses its check box and selection, and the toolbar its select-mode menu. */
    fun exitSelectMode() {
        // The menu is refreshed first, even when no adapter is found.
        activity?.invalidateOptionsMenu()
        val adapter = viewAdapter ?: return
        adapter.selectionMode = false
        // An empty flag array clears every selection at once.
        adapter.selectedFlags = BooleanArray(0)
        // Every row is rebound with the "no_anim" payload, so each row redraws for the new mode.
        adapter.notifyItemRangeChanged(0, adapter.itemCount, "no_anim")
    }

    /** Marks the row showing result as selected. */
    fun selectItemAtPosition(result: ScanResult) {
        val adapter = viewAdapter ?: return
        // indexOf matches by equals on the differ's current list; a result that is not in the list
        // gives -1, and nothing is selected.
        val position = adapter.differ.currentList.indexOf(result)
        if (position >= 0) {
            adapter.setItemSelected(position, true)
        }
    }

    companion object {
        const val ARG_PAGE = "page"

        fun newInstance(page: Int): HistoryListFragment {
            val fragment = HistoryListFragment()
            fragment.arguments = Bundle().apply { putInt(ARG_PAGE, page) }
            return fragment
        }
    }
}
