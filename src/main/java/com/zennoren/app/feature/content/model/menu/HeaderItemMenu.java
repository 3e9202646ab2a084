/*
 * Menu item of the header kind; it only passes its label to ItemMenu.
 */
package com.zennoren.app.feature.content.model.menu;

public class HeaderItemMenu extends ItemMenu {

    public HeaderItemMenu(String label) {
        super(label);
    }
}
