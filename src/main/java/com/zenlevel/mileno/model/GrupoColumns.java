/*
 * String constants naming the Grupos table and its nome column; INSTANCE is the sole instance.
 */
package com.zenlevel.mileno.model;

public final class GrupoColumns {
    public static final String TABLE_NAME = "Grupos";

    public static final String COLUMN_NAME_NOME = "nome";

    public static final GrupoColumns INSTANCE = new GrupoColumns();

    private GrupoColumns() {}
}
