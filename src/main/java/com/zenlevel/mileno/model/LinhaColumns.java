/*
 * String constants naming the Linhas table and its eight columns, for code that reads or writes
 * that table by column name; INSTANCE is the sole instance.
 */
package com.zenlevel.mileno.model;

public final class LinhaColumns {
    public static final String TABLE_NAME = "Linhas";

    public static final String COLUMN_NAME_CODIGO_LINHA = "codigoLinha";
    public static final String COLUMN_NAME_CIRCULAR = "circular";
    public static final String COLUMN_NAME_LETREIRO = "letreiro";
    public static final String COLUMN_NAME_SENTIDO = "sentido";
    public static final String COLUMN_NAME_TIPO = "tipo";
    /**
     * The TPTS and TSTP constants map to column names that differ from the constant suffixes.
     */
    public static final String COLUMN_NAME_TPTS = "denominacaoTPTS";
    public static final String COLUMN_NAME_TSTP = "denominacaoTSTP";
    public static final String COLUMN_NAME_INFORMACOES = "informacoes";

    public static final LinhaColumns INSTANCE = new LinhaColumns();

    private LinhaColumns() {}
}
