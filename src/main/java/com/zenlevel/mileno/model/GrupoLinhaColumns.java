/*
 * String constants naming the GruposLinhas table and its idGrupo and idLinha columns; the private
 * constructor makes INSTANCE the only instance.
 */
package com.zenlevel.mileno.model;

public final class GrupoLinhaColumns {
    public static final String TABLE_NAME = "GruposLinhas";

    public static final String COLUMN_NAME_ID_GRUPO = "idGrupo";
    public static final String COLUMN_NAME_ID_LINHA = "idLinha";

    public static final GrupoLinhaColumns INSTANCE = new GrupoLinhaColumns();

    private GrupoLinhaColumns() {}
}
