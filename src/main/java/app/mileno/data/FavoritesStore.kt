package app.mileno.data

import android.content.Context
import app.mileno.database.DatabaseHelper
import app.mileno.database.GroupDao
import app.mileno.database.LineDao

/**
 * The favorites database opened for one screen, with its DAOs; close it with the screen.
 */
class FavoritesStore(context: Context) {
    /**
     * A single helper backs both DAOs; after close they must not be used.
     */
    private val helper = DatabaseHelper(context)
    val groupDao = GroupDao(helper)
    val lineDao = LineDao(helper)

    fun close() = helper.close()
}
