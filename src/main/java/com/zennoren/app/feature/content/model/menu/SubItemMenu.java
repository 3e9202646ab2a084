/*
 * Menu item of the sub kind; it only passes its label to ItemMenu.
 */
package com.zennoren.app.feature.content.model.menu;

public class SubItemMenu extends ItemMenu {

    public SubItemMenu(String label) {
        super(label);
    }
}
