/*
 * newInstance stores the line as the "linha" argument. onViewCreated shows the line's name at once
 * and then calls load, which asks the web API for the details by getOlhovivoId. The answer arrives
 * on the main thread, so the callback writes straight into the views. On success it fills the
 * sign, the schedules and the itinerary; on failure it shows an indefinite snackbar whose action
 * calls load again with the same view and line.
 */
package app.mileno.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.mileno.network.buildRetrofit
import app.mileno.network.enqueueCall
import app.mileno.results.ErrorResponse
import app.mileno.results.SuccessResponse
import app.mileno.services.LineService
import com.google.android.material.snackbar.Snackbar
import com.zenlevel.mileno.activities.R
import com.zenlevel.mileno.model.Line

/**
 * A line's sign, schedules and itinerary, as the web API gives them.
 */
class LineInfoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_info_linha, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val line = requireArguments().getSerializable("linha") as Line
        view.findViewById<TextView>(R.id.nome_linha)!!.text = line.getName()
        load(view, line)
    }

    private fun load(view: View, line: Line) {
        val progress = view.findViewById<View>(R.id.progresso)!!
        // Shown before each request, retries included, and hidden first in the callback whatever
        // the outcome.
        progress.visibility = View.VISIBLE
        val service = buildRetrofit(view.context).create(LineService::class.java)
        enqueueCall(service.getLineInfo(line.getOlhovivoId())) { response ->
            progress.visibility = View.GONE
            when (response) {
                is SuccessResponse -> {
                    view.findViewById<TextView>(R.id.letreiro)!!.text = response.value.headsign
                    // Schedules and itinerary are shown one entry per text line; an empty list
                    // leaves the text blank.
                    view.findViewById<TextView>(R.id.horarios)!!.text = response.value.schedules.joinToString("\n")
                    view.findViewById<TextView>(R.id.itinerario)!!.text = response.value.itinerary.joinToString("\n")
                }
                is ErrorResponse ->
                    Snackbar.make(view, response.message, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.tentar_novamente) { load(view, line) }
                        .show()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(line: Line) = LineInfoFragment().apply {
            arguments = Bundle().apply { putSerializable("linha", line) }
        }
    }
}
