package com.dalterix.soccer.client.android.framework.model.db;

import java.util.ArrayList;

/**
 * TFV DB adapter common methods interface
 */
public interface TFVDbAdapterMethods<E, F> {

    /**
     * Insere registro no banco de dados.
     *
     * @param obj         (Object)   - Objeto a ser inserido na tabela
     * @param iLockTaken  (boolean) - True se a pasta com o banco de dados já está bloqueada, false se não
     */
    int insert(E obj, boolean iLockTaken);

    /**
     * Salva um objeto.
     *
     * @param obj - (Object)   - Objeto a ser inserido na tabela
     * @return inserted object ID
     */
    int saveClientObject(E obj);

    /**
     * Salva o objeto forçando o id recebido
     *
     * @param obj (Object) objeto a ser salvo
     * @return int com o resultado do insert
     */
    int saveObjectForcingID(E obj);

    /**
     * Obtém uma lista de strings com valores de campos do banco de dados.
     *
     * @param rowId            (int) - ID do registro no banco de dados
     * @param columnNamesArray (F[]) - array com os campos a serem obtidos do banco de dados
     * @return - Array de String com o valor dos campos solicitados ao banco de dados
     */
    String[] selectFieldValue(int rowId, F[] columnNamesArray);

    /**
     * Recupera um registro de alguma tabela.
     *
     * @param rowId (int) - ID do registro na tabela
     * @return Objeto do tipo E com os dados passados do banco de dados
     */
    E selectWithId(int rowId);

    /**
     * Busca os objetos no banco de dados que satisfaçam a cláusula where
     *
     * @param whereClause (String) - cláusula where
     * @return lista de objetos do tipo E
     */
    ArrayList<E> selectWhere(String whereClause);

    /**
     * Retorna todas as linhas da tabela sem fazer nenhum tipo de filtro
     *
     * @return lista contendo os itens do tipo E
     */
    ArrayList<E> selectAll();

    /**
     * Updates the row of the given object
     *
     * @param obj  the object to update
     * @param mColumnsToUpdate  the array of columns to update
     * @return the number of updated rows
     */
    int update(E obj, F[] mColumnsToUpdate);

    /**
     * Escapes the special characters in the properties of the object E received
     * @param objectToChange - the object to escape the strings
     */
    void escapeSpecialCharsInProperties(E objectToChange);
}
