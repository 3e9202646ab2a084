package com.zennoren.app.feature.content.model.menu;

/**
 * A row of the navigation drawer: its title, and whether it is the section on screen.
 */
public class ItemMenu {
    private final String title;
    private boolean selected;

    public ItemMenu(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
