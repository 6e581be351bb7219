/*
 * Pairs a text fixed at construction with a selection flag that only setSelected changes.
 */
package com.fenlarix.et_iov.usedcar.bean;

/**
 * One reason of the report dialog.
 */
public class ReportBean {

    private String content;
    /**
     * False for every new instance, since the constructor leaves it unset.
     */
    private boolean selected;

    public ReportBean(String content) {
        this.content = content;
    }

    public String getContent() { return content; }

    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected) { this.selected = selected; }
}
