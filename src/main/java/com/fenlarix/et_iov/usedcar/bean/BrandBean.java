package com.fenlarix.et_iov.usedcar.bean;

/**
 * One brand or product-line choice of the type filter.
 */
public class BrandBean {

    private String name;
    private boolean selected;

    public BrandBean(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected) { this.selected = selected; }
}
