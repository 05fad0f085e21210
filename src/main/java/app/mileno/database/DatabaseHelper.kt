/*
 * Creates the favorites schema at version 1 when the database file is first opened. onUpgrade is
 * empty, so no migration steps run.
 */
package app.mileno.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.zenlevel.mileno.model.GrupoColumns
import com.zenlevel.mileno.model.GrupoLinhaColumns
import com.zenlevel.mileno.model.LinhaColumns

/**
 * The favorites database: groups, lines, and the links between them. A link whose group id is
 * null puts the line in no group.
 */
class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, "favoritos.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // The UNIQUE name constraint is what makes GroupDao's conflict-ignoring insert and update
        // report a duplicate name as -1 or 0. Ids come from AUTOINCREMENT.
        db.execSQL(
            "CREATE TABLE ${GrupoColumns.TABLE_NAME} (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "${GrupoColumns.COLUMN_NAME_NOME} TEXT NOT NULL UNIQUE)"
        )
        // The line code is the primary key, so each line is stored once however many links point
        // to it.
        db.execSQL(
            "CREATE TABLE ${LinhaColumns.TABLE_NAME} (${LinhaColumns.COLUMN_NAME_CODIGO_LINHA} INTEGER PRIMARY KEY, " +
                "${LinhaColumns.COLUMN_NAME_CIRCULAR} INTEGER NOT NULL, ${LinhaColumns.COLUMN_NAME_LETREIRO} TEXT NOT NULL, " +
                "${LinhaColumns.COLUMN_NAME_SENTIDO} INTEGER NOT NULL, ${LinhaColumns.COLUMN_NAME_TIPO} INTEGER, " +
                "${LinhaColumns.COLUMN_NAME_TPTS} TEXT, ${LinhaColumns.COLUMN_NAME_TSTP} TEXT, " +
                "${LinhaColumns.COLUMN_NAME_INFORMACOES} TEXT)"
        )
        // The group id has no NOT NULL, which lets a link hold null for no group, while the line
        // id must be set. The table has no key of its own, and GroupDao.delete's NOT IN subquery
        // avoids a second link when it moves lines.
        db.execSQL(
            "CREATE TABLE ${GrupoLinhaColumns.TABLE_NAME} (${GrupoLinhaColumns.COLUMN_NAME_ID_GRUPO} INTEGER " +
                "REFERENCES ${GrupoColumns.TABLE_NAME}(_id), ${GrupoLinhaColumns.COLUMN_NAME_ID_LINHA} INTEGER NOT NULL " +
                "REFERENCES ${LinhaColumns.TABLE_NAME}(${LinhaColumns.COLUMN_NAME_CODIGO_LINHA}))"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
