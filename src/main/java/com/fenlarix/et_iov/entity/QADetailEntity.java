/*
 * Wraps a code, message and one questionnaire of the same RowsDTO type that QAListEntity uses.
 */
package com.fenlarix.et_iov.entity;

/** One questionnaire. */
public class QADetailEntity {

    private int code;
    private String msg;
    private QAListEntity.RowsDTO data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public QAListEntity.RowsDTO getData() { return data; }
}
