/*
 * Searches for lines by a typed term, lists the results in a RecyclerView with selectable rows,
 * and passes the selection to a FavoritesManager for saving. performSearch hides the keyboard,
 * shows a progress overlay and enqueues a Retrofit call whose response goes to
 * SearchResultsHandler. Only the latest call is kept, so each new search cancels the one before
 * it. updateEmptyState switches between the list and a message, but only after onCreate has built
 * the service and analytics. Loaded lines are saved under the "linhas" key and restored in
 * onActivityCreated.
 */
package app.mileno.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mileno.adapters.LinesAdapter
import app.mileno.adapters.LinesSelectionListener
import app.mileno.callbacks.SearchResultsHandler
import app.mileno.data.FavoritesStore
import app.mileno.dialogs.SelectLinesDialog
import app.mileno.favorites.FavoritesManager
import app.mileno.network.buildRetrofit
import app.mileno.network.enqueueCall
import app.mileno.services.LineService
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenlevel.mileno.activities.R
import com.zenlevel.mileno.model.Group
import com.zenlevel.mileno.model.Line
import retrofit2.Call
import java.util.ArrayList

class SearchFragment : BaseMapFragment(), GroupChoiceListener, GroupNameListener {

    private lateinit var adapter: LinesAdapter
    private lateinit var linhaService: LineService
    private lateinit var emptyList: TextView
    private lateinit var progressBarHolder: View
    private lateinit var list: RecyclerView
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    @JvmField var addToFavoritesItem: MenuItem? = null
    /**
     * Set only when onCreate had a context and initialized linhaService and mFirebaseAnalytics;
     * until then updateEmptyState returns at once.
     */
    private var ready = false
    private val fabIconRes = R.drawable.ic_fab_bus
    /**
     * Current selection: it decides whether the add-to-favorites item is visible and is what that
     * item saves.
     */
    @JvmField var selectedLines: Set<Line> = setOf()
    /**
     * Latest enqueued search; it is cancelled before each new search and in onDestroyView, so a
     * stale query is abandoned.
     */
    private var pendingSearch: Call<List<Line>>? = null
    var searchTerm: String = ""
    lateinit var favoritesManager: FavoritesManager

    companion object {

        const val DEFAULT_MODE = 0
    }

    /**
     * A blank term clears the adapter and shows the prompt message instead of querying; for
     * example, a term of only spaces gives an empty list and the prompt string.
     */
    fun performSearch() {
        pendingSearch?.cancel()
        if (searchTerm.isNullOrBlank()) {
            adapter.lines = listOf()
            adapter.notifyDataSetChanged()
            updateEmptyState()
            return
        }
        // The keyboard is hidden only when the activity has a focused view, because that view's
        // window token is needed.
        activity?.let {
            activity?.currentFocus?.let { currentFocus ->
                val inputManager: InputMethodManager = it
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(
                    currentFocus.windowToken,
                    0
                )
            }
        }
        progressBarHolder.visibility = View.VISIBLE
        val call = linhaService.searchLines(searchTerm)
        enqueueCall(call, SearchResultsHandler(this))
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm)
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)
        // Stored after enqueueing so the next performSearch or onDestroyView can cancel it.
        pendingSearch = call
    }

    /**
     * The adapter is created here, before onCreateView attaches it to the list. A host that does
     * not implement LinesSelectionListener makes attachment fail with a RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        adapter = LinesAdapter()
        if (context is LinesSelectionListener) {
            adapter.onSelectionChanged = LinesLambda(this, 1, context)
            adapter.lineActionHandler = LineActionHandler(0, this)
        } else {
            throw RuntimeException("$context must implement LinesSelectionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With a null context none of this runs, ready stays false, and the lateinit service and
        // analytics stay uninitialized.
        context?.let {
            linhaService = buildRetrofit(it).create(LineService::class.java)
            setHasOptionsMenu(true)
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(it)
            ready = true
        }
    }

    override fun getFabIcon(): Int {
        return fabIconRes
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_busca, menu)
        addToFavoritesItem = menu.findItem(R.id.add_to_favorites)
        // Shown only while at least one line is selected.
        addToFavoritesItem?.setVisible(!selectedLines.isEmpty())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_busca, container, false)
        list = view.findViewById<View>(R.id.list_busca) as RecyclerView
        list.setHasFixedSize(true)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        emptyList = view.findViewById<View>(R.id.lista_vazia) as TextView
        val textInputLayout = view.findViewById<View>(R.id.busca_linhas) as TextInputLayout
        val editText = textInputLayout.editText
        editText?.setOnEditorActionListener(EditorActionListener(0, this))
        // The non-null assertion makes a layout without progressOverlay fail here, not at the
        // first search.
        progressBarHolder = view.findViewById<View>(R.id.progressOverlay)!!
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any search still in flight and closes the favorites store of the manager created
        // in onViewCreated; the cast requires that store to be a FavoritesStore.
        pendingSearch?.cancel()
        (favoritesManager.store as FavoritesStore).close()
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the selection callback set in onAttach, which holds the host context.
        adapter.onSelectionChanged = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.add_to_favorites -> {
                favoritesManager.addToFavorites(selectedLines)
                true
            }
            else -> false
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only when the fragment is visible; setUserVisibleHint covers the case where it
        // becomes visible while already resumed.
        if (userVisibleHint) {
            adapter.refresh()
            updateEmptyState()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Copied into an ArrayList so the lines can be stored as Serializable; onActivityCreated
        // reads them back under the same key.
        outState.putSerializable("linhas", ArrayList<Line>(adapter.lines))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let {
            favoritesManager = FavoritesManager(
                it,
                view,
                this
            )
        }
    }


    override fun onGroupChosen(groupId: Int, lines: ArrayList<Group>) {
        favoritesManager.onGroupChosen(groupId, lines)
    }

    override fun onNameConfirmed(groupId: Int, name: String) {
        // groupId is not passed on; only the name reaches the manager.
        favoritesManager.onNameConfirmed(name)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed) {
            adapter.refresh()
            updateEmptyState()
        }
    }

    override fun showSelectedLines() {
        SelectLinesDialog.show(this, ArrayList(selectedLines))
    }

    /**
     * Selected rows are collected first, then each is cleared and redrawn by its index in the
     * adapter. Finally an empty set is reported through the selection callback, so the listener
     * sees the cleared state.
     */
    override fun clearSelection() {
        val selectedAdapterLines: MutableList<Line> = mutableListOf()
        for (element in adapter.lines) {
            val line = element as Line
            if (line.selected) {
                selectedAdapterLines.add(line)
            }
        }
        for (line in selectedAdapterLines) {
            line.selected = false
            adapter.notifyItemChanged(adapter.lines.indexOf(line))
        }
        adapter.onSelectionChanged?.invoke(setOf())
    }

    override fun getSelectedLines(): Set<Line> {
        return selectedLines
    }

    /**
     * With no lines, the message depends on the term: a blank term shows the search prompt,
     * otherwise the not-found string is formatted with the term, so a search for "foo" names "foo"
     * in the message.
     */
    fun updateEmptyState() {
        if (!ready) {
            return
        }
        if (adapter.lines.isEmpty()) {
            list.visibility = View.GONE
            emptyList.visibility = View.VISIBLE
            val text = if (searchTerm.isNullOrBlank()) {
                getString(R.string.faca_uma_busca)
            } else {
                getString(R.string.nenhuma_linha_encontrada, searchTerm)
            }
            emptyList.text = text
        } else {
            list.visibility = View.VISIBLE
            emptyList.visibility = View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            // Restores the lines saved by onSaveInstanceState; the unchecked cast relies on that
            // key holding an ArrayList of Line.
            adapter.lines = savedInstanceState.getSerializable("linhas") as ArrayList<Line>
            adapter.notifyDataSetChanged()
        }
    }
}
