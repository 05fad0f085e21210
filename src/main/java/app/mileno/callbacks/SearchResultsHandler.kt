package app.mileno.callbacks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.mileno.adapters.LinesAdapter
import app.mileno.results.ErrorResponse
import app.mileno.results.Response
import app.mileno.results.SuccessResponse
import app.mileno.ui.SearchFragment
import com.google.android.material.snackbar.Snackbar
import com.zenlevel.mileno.activities.R
import com.zenlevel.mileno.model.Line

/**
 * The search page's answer to a line search: the results replace the list, the
 * progress overlay goes away, and an error shows a snackbar whose action searches again.
 */
class SearchResultsHandler(private val fragment: SearchFragment) : (Response<List<Line>>) -> Unit {

    override fun invoke(response: Response<List<Line>>) {
        // A response that arrives after the fragment's view is gone is dropped.
        val view = fragment.view ?: return
        // The overlay is hidden on both success and error.
        view.findViewById<View>(R.id.progressOverlay)!!.visibility = View.GONE
        when (response) {
            is SuccessResponse -> {
                val adapter = view.findViewById<RecyclerView>(R.id.list_busca)!!.adapter as LinesAdapter
                adapter.lines = response.value
                // The whole list is replaced, so every row is redrawn.
                adapter.notifyDataSetChanged()
                // Runs after the new lines are set, so the empty state reflects them.
                fragment.updateEmptyState()
            }
            is ErrorResponse -> {
                // Indefinite, so the snackbar stays until the user retries or dismisses it; its
                // action runs the search again.
                Snackbar.make(view, response.message, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.tentar_novamente) { fragment.performSearch() }
                    .show()
            }
        }
    }
}
