/*
 * The stop comes in as the "parada" argument. onCreate builds the stop service and the adapter
 * once, so they and the lines already loaded outlive a rebuilt view, and onViewCreated skips the
 * request when the adapter holds lines. selectedLines decides whether the button and the menu item
 * are visible and is what the menu item hands to FavoritesManager. The fragment also implements
 * the group dialogs' listener interfaces, because FavoritesManager makes it their target, and
 * forwards their answers back to that manager.
 */
package app.mileno.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mileno.adapters.LinesAdapter
import app.mileno.api.StopService
import app.mileno.favorites.FavoritesManager
import app.mileno.network.buildRetrofit
import app.mileno.network.enqueueCall
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zenlevel.mileno.activities.R
import com.zenlevel.mileno.model.Group
import com.zenlevel.mileno.model.Line
import com.zenlevel.mileno.model.StopNear
import java.util.ArrayList

/**
 * The lines that serve a stop. Checked lines can be shown on the map (the button) or added to
 * the favorites (the menu item); ResponseHandler applies the answers and selections.
 */
class LinesListFragment : Fragment(), GroupChoiceListener, GroupNameListener {
    @JvmField var selectedLines: Collection<Line> = emptySet()
    lateinit var adapter: LinesAdapter
    lateinit var progress: View
    lateinit var fab: FloatingActionButton
    @JvmField var selectionMenuItem: MenuItem? = null
    lateinit var favoritesManager: FavoritesManager
    private lateinit var stopService: StopService
    private lateinit var stop: StopNear

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stop = requireArguments().getSerializable("parada") as StopNear
        stopService = buildRetrofit(requireContext()).create(StopService::class.java)
        adapter = LinesAdapter()
        // ResponseHandler serves two roles: kind 1 here as the selection callback, kind 0 in
        // loadLines for the network answer.
        adapter.onSelectionChanged = ResponseHandler(this, 1)
        adapter.lineActionHandler = LineActionHandler(3, this)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_linhas, container, false)
        view.findViewById<TextView>(R.id.nome_parada)!!.text = stop.getName()
        val list = view.findViewById<RecyclerView>(R.id.lista_linhas)!!
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        progress = view.findViewById(R.id.progresso)!!
        fab = view.findViewById(R.id.fab_linhas)!!
        fab.setOnClickListener(ActionClickListener(this, 0))
        // Checked again on each new view, so a rebuilt view keeps the button hidden while nothing
        // is selected.
        if (selectedLines.isEmpty()) fab.hide()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built per view because it keeps the view for its snackbars; its store is closed in
        // onDestroyView, so the two stay paired.
        favoritesManager = FavoritesManager(requireActivity(), view, this)
        // Lines kept from an earlier view are reused, so coming back to the fragment does not
        // query again; only the progress view needs hiding.
        if (adapter.lines.isEmpty()) loadLines() else progress.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the store of this view's FavoritesManager; the next onViewCreated builds a new
        // manager with its own store.
        favoritesManager.store.close()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_busca, menu)
        selectionMenuItem = menu.findItem(R.id.add_to_favorites)
        selectionMenuItem!!.isVisible = selectedLines.isNotEmpty()
        selectionMenuItem!!.setOnMenuItemClickListener {
            // toSet hands over a new set, so later changes to selectedLines do not alter the lines
            // being added.
            favoritesManager.addToFavorites(selectedLines.toSet())
            true
        }
    }

    /** Asks the lines of the stop; ResponseHandler kind 0 shows them. */
    fun loadLines() {
        progress.visibility = View.VISIBLE
        enqueueCall(stopService.getStopLines(stop.getStopId()), ResponseHandler(this, 0))
    }

    override fun onGroupChosen(checkedItem: Int, groups: ArrayList<Group>) {
        // An index equal to groups.size is the extra new-group choice, for which FavoritesManager
        // opens the name dialog.
        favoritesManager.onGroupChosen(checkedItem, groups)
    }

    override fun onNameConfirmed(id: Int, name: String) {
        // FavoritesManager creates the group and adds the pending lines, or shows a snackbar when
        // the name already exists.
        favoritesManager.onNameConfirmed(name)
    }

    companion object {
        @JvmStatic
        fun newInstance(stop: StopNear) = LinesListFragment().apply {
            arguments = Bundle().apply { putSerializable("parada", stop) }
        }
    }
}
