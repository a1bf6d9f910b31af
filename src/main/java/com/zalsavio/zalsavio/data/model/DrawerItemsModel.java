package com.zalsavio.zalsavio.data.model;

/**
 * One row of a navigation drawer: its label and the drawable resource id of its icon.
 */
public class DrawerItemsModel {

    String drawerText;
    int drawerIcon;

    public DrawerItemsModel() {

    }

    public String getDrawerText() {
        return drawerText;
    }

    public void setDrawerText(String drawerText) {
        this.drawerText = drawerText;
    }

    public int getDrawerIcon() {
        return drawerIcon;
    }

    public void setDrawerIcon(int drawerIcon) {
        this.drawerIcon = drawerIcon;
    }
}
