/*
 * Has setters only and no getters. setItems stores the list it is given as is, without copying,
 * and the items reuse QAListEntity's question type, so later changes to their options' selected
 * values show up here.
 */
package com.fenlarix.et_iov.entity;

import java.util.List;

/** A filled-in questionnaire, sent as JSON. */
public class QAAnswerEntity {

    private String questionnaireId;
    private String investigationName;
    private List<QAListEntity.RowsDTO.ItemsDTO> items;

    public void setQuestionnaireId(String questionnaireId) { this.questionnaireId = questionnaireId; }
    public void setInvestigationName(String investigationName) { this.investigationName = investigationName; }
    public void setItems(List<QAListEntity.RowsDTO.ItemsDTO> items) { this.items = items; }
}
