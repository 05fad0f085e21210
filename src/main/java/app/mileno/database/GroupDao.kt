package app.mileno.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.zenlevel.mileno.model.Group
import com.zenlevel.mileno.model.GrupoColumns
import com.zenlevel.mileno.model.GrupoLinhaColumns
import com.zenlevel.mileno.model.LinhaColumns

/**
 * Reads and writes the favorites groups.
 */
class GroupDao(private val helper: DatabaseHelper) {

    /** Every stored group, by name, without its lines. */
    fun findAll(): List<Group> {
        val groups = mutableListOf<Group>()
        helper.readableDatabase.query(
            GrupoColumns.TABLE_NAME, arrayOf("_id", GrupoColumns.COLUMN_NAME_NOME),
            null, null, null, null, GrupoColumns.COLUMN_NAME_NOME
        ).use { cursor ->
            while (cursor.moveToNext()) groups.add(Group(cursor.getLong(0), cursor.getString(1)))
        }
        return groups
    }

    /** Stores a new group; returns it, or null when a group has that name already. */
    fun create(name: String): Group? {
        val values = ContentValues().apply { put(GrupoColumns.COLUMN_NAME_NOME, name) }
        // On a name clash this returns -1 instead of throwing, because of the UNIQUE name.
        val id = helper.writableDatabase.insertWithOnConflict(
            GrupoColumns.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_IGNORE
        )
        return if (id == -1L) null else Group(id, name)
    }

    /** Renames the group; returns the rows changed, 0 when another group has the name. */
    fun update(group: Group): Int {
        val values = ContentValues().apply { put(GrupoColumns.COLUMN_NAME_NOME, group.getName()) }
        // CONFLICT_IGNORE turns a clash with another group's name into 0 rows changed rather than
        // an exception.
        return helper.writableDatabase.updateWithOnConflict(
            GrupoColumns.TABLE_NAME, values, "_id = ?", arrayOf(group.getId().toString()),
            SQLiteDatabase.CONFLICT_IGNORE
        )
    }

    /**
     * Deletes the group. Its lines move to moveLinesTo (a group with a null id meaning no group),
     * or, when moveLinesTo is null, leave the favorites with it.
     */
    fun delete(group: Group, moveLinesTo: Group?) {
        val db = helper.writableDatabase
        val id = group.getId().toString()
        // All the steps share one transaction; if any step throws, endTransaction runs without
        // success and every change rolls back.
        db.beginTransaction()
        try {
            if (moveLinesTo != null) {
                // A line already in the target group keeps its one place there.
                val target = moveLinesTo.getId()
                // "IS ?" also matches a null target, so moving to no group still finds lines
                // already there; "=" never matches null. For example, a line in both this group
                // and the target keeps only its target link.
                db.execSQL(
                    "UPDATE ${GrupoLinhaColumns.TABLE_NAME} SET ${GrupoLinhaColumns.COLUMN_NAME_ID_GRUPO} = ? " +
                        "WHERE ${GrupoLinhaColumns.COLUMN_NAME_ID_GRUPO} = ? AND ${GrupoLinhaColumns.COLUMN_NAME_ID_LINHA} NOT IN " +
                        "(SELECT ${GrupoLinhaColumns.COLUMN_NAME_ID_LINHA} FROM ${GrupoLinhaColumns.TABLE_NAME} " +
                        "WHERE ${GrupoLinhaColumns.COLUMN_NAME_ID_GRUPO} IS ?)",
                    arrayOf<Any?>(target, id, target)
                )
            }
            // Removes the links that were not moved, including those of lines already in the
            // target.
            db.delete(GrupoLinhaColumns.TABLE_NAME, "${GrupoLinhaColumns.COLUMN_NAME_ID_GRUPO} = ?", arrayOf(id))
            // The group row goes only after its links are gone.
            db.delete(GrupoColumns.TABLE_NAME, "_id = ?", arrayOf(id))
            // Runs after the links are deleted and inside the same transaction.
            LineDao.deleteUnlinked(db)
            // Reached only when every step above finished without throwing.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
