/*
 * Wraps a code, message and questionnaire rows. Each row nests its items and each item nests its
 * options. All three levels are Serializable, so a whole row with everything under it can go in an
 * Intent.
 */
package com.fenlarix.et_iov.entity;

import java.io.Serializable;
import java.util.List;

/** Questionnaires with their questions and options; a row is handed on in an Intent. */
public class QAListEntity {

    private int code;
    private String msg;
    private List<RowsDTO> rows;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<RowsDTO> getRows() { return rows; }

    public static class RowsDTO implements Serializable {
        private String questionnaireId;
        private String investigationName;
        private String releaseDate;
        /**
         * isAnswer is a boxed Integer that is null when absent; unboxing it into an int would
         * throw.
         */
        private Integer isAnswer;
        private List<ItemsDTO> items;

        public String getQuestionnaireId() { return questionnaireId; }
        public String getInvestigationName() { return investigationName; }
        public String getReleaseDate() { return releaseDate; }
        public Integer getIsAnswer() { return isAnswer; }
        public List<ItemsDTO> getItems() { return items; }

        public static class ItemsDTO implements Serializable {
            private String content;
            /**
             * type is an int with no named values here, and it reads 0 when unset.
             */
            private int type;
            private List<OptionsDTO> options;

            public String getContent() { return content; }
            public int getType() { return type; }
            public List<OptionsDTO> getOptions() { return options; }

            public static class OptionsDTO implements Serializable {
                private String answerContent;
                /**
                 * selected is the only field in the tree with a setter; as a boxed Integer, null,
                 * 0 and any other value are separate states.
                 */
                private Integer selected;

                public String getAnswerContent() { return answerContent; }
                public Integer getSelected() { return selected; }
                public void setSelected(Integer selected) { this.selected = selected; }
            }
        }
    }
}
