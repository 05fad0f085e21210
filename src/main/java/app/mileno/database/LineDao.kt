package app.mileno.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.zenlevel.mileno.model.Group
import com.zenlevel.mileno.model.GrupoLinhaColumns
import com.zenlevel.mileno.model.Line
import com.zenlevel.mileno.model.LinhaColumns

/**
 * Reads and writes the favorite lines and their place in groups. A line stays stored while at
 * least one group, or the no-group list, holds it.
 */
class LineDao(private val helper: DatabaseHelper) {

    /** The lines of the group, or of no group when its id is null, by code and direction. */
    fun findByGroup(group: Group): List<Line> {
        val lines = mutableListOf<Line>()
        // A null group id needs "IS NULL", since "= NULL" matches no row in SQL; an id of 4 gives
        // "= 4".
        val where = if (group.getId() == null) "IS NULL" else "= " + group.getId()
        helper.readableDatabase.rawQuery(
            "SELECT l.${LinhaColumns.COLUMN_NAME_CODIGO_LINHA}, l.${LinhaColumns.COLUMN_NAME_CIRCULAR}, " +
                "l.${LinhaColumns.COLUMN_NAME_LETREIRO}, l.${LinhaColumns.COLUMN_NAME_SENTIDO}, " +
                "l.${LinhaColumns.COLUMN_NAME_TPTS}, l.${LinhaColumns.COLUMN_NAME_TSTP} " +
                "FROM ${LinhaColumns.TABLE_NAME} l JOIN ${GrupoLinhaColumns.TABLE_NAME} g " +
                "ON g.${GrupoLinhaColumns.COLUMN_NAME_ID_LINHA} = l.${LinhaColumns.COLUMN_NAME_CODIGO_LINHA} " +
                "WHERE g.${GrupoLinhaColumns.COLUMN_NAME_ID_GRUPO} $where " +
                "ORDER BY l.${LinhaColumns.COLUMN_NAME_LETREIRO}, l.${LinhaColumns.COLUMN_NAME_SENTIDO}",
            null
        ).use { cursor ->
            while (cursor.moveToNext()) {
                // Columns come in the SELECT's order: 0 code, 1 circular, 2 sign, 3 direction, 4
                // and 5 the two headsigns.
                val direction = cursor.getInt(3).toByte()
                // The sign is kept in the column of the line's direction: main to secondary
                // terminal for direction 1, the way back otherwise.
                val headsign = cursor.getString(if (direction.toInt() == 1) 4 else 5)
                // The circular flag is stored as an integer, so any value other than 0 reads as
                // true.
                lines.add(Line(cursor.getInt(0), cursor.getInt(1) != 0, cursor.getString(2), headsign, direction, false))
            }
        }
        return lines
    }

    /** Stores the line in no group. */
    fun create(line: Line) = addLine(Group(null, ""), line)

    /** Removes the line from every group. */
    fun delete(line: Line) {
        val db = helper.writableDatabase
        // The links go first so that deleteUnlinked finds no link holding the line and drops its
        // row.
        db.delete(GrupoLinhaColumns.TABLE_NAME, "${GrupoLinhaColumns.COLUMN_NAME_ID_LINHA} = ?", arrayOf(line.getOlhovivoId().toString()))
        deleteUnlinked(db)
    }

    /** Puts the line in the group (no group when its id is null); a line already there stays once. */
    fun addLine(group: Group, line: Line) {
        val db = helper.writableDatabase
        val values = ContentValues().apply {
            put(LinhaColumns.COLUMN_NAME_CODIGO_LINHA, line.getOlhovivoId())
            put(LinhaColumns.COLUMN_NAME_CIRCULAR, line.getCircular())
            put(LinhaColumns.COLUMN_NAME_LETREIRO, line.getLineCode())
            put(LinhaColumns.COLUMN_NAME_SENTIDO, line.getDirection())
            // This must use the same column choice as findByGroup, or the sign is read back from
            // the other column.
            put(if (line.getDirection().toInt() == 1) LinhaColumns.COLUMN_NAME_TPTS else LinhaColumns.COLUMN_NAME_TSTP, line.getHeadsign())
        }
        // A line already stored, for example one held by another group, keeps its row; the insert
        // then does nothing and only the link below is added.
        db.insertWithOnConflict(LinhaColumns.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_IGNORE)
        // Checking first keeps a line once per group; the match relies on Line's equals.
        if (findByGroup(group).contains(line)) return
        db.insert(GrupoLinhaColumns.TABLE_NAME, null, ContentValues().apply {
            put(GrupoLinhaColumns.COLUMN_NAME_ID_GRUPO, group.getId())
            put(GrupoLinhaColumns.COLUMN_NAME_ID_LINHA, line.getOlhovivoId())
        })
    }

    /** Takes the line out of the group (no group when its id is null). */
    fun removeLine(group: Group, line: Line) {
        val db = helper.writableDatabase
        val groupClause = if (group.getId() == null) "IS NULL" else "= " + group.getId()
        db.delete(
            GrupoLinhaColumns.TABLE_NAME,
            "${GrupoLinhaColumns.COLUMN_NAME_ID_GRUPO} $groupClause AND ${GrupoLinhaColumns.COLUMN_NAME_ID_LINHA} = ?",
            arrayOf(line.getOlhovivoId().toString())
        )
        // This runs after the link is gone, so a line left with no link at all is dropped.
        deleteUnlinked(db)
    }

    companion object {
        /** Drops the stored lines that no group or no-group link holds any more. */
        fun deleteUnlinked(db: SQLiteDatabase) {
            // This sweeps the whole table, not one line: every line whose code no link row holds
            // is deleted.
            db.delete(
                LinhaColumns.TABLE_NAME,
                "${LinhaColumns.COLUMN_NAME_CODIGO_LINHA} NOT IN (SELECT ${GrupoLinhaColumns.COLUMN_NAME_ID_LINHA} " +
                    "FROM ${GrupoLinhaColumns.TABLE_NAME})",
                null
            )
        }
    }
}
