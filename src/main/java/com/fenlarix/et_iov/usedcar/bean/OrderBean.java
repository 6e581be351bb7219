package com.fenlarix.et_iov.usedcar.bean;

/**
 * One sort choice of the order filter; id is the orderType sent to the server (null = heading).
 */
public class OrderBean {

    private String name;
    private boolean selected;
    private String id;

    public OrderBean(String name, boolean selected, String id) {
        this.name = name;
        this.selected = selected;
        this.id = id;
    }

    public String getId() { return id; }

    public String getName() { return name; }

    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected) { this.selected = selected; }
}
