/*
 * Menu item that adds two mutable flags, extendable and extended, plus a dynamicSection flag that
 * only a constructor can set.
 */
package com.zennoren.app.feature.content.model.menu;

public class NormalItemMenu extends ItemMenu {

    private boolean extendable = false;

    private boolean extended = false;

    /**
     * Fixed at construction; the one-argument constructor leaves it false and no setter exists.
     */
    private boolean dynamicSection = false;

    public NormalItemMenu(String label) {
        super(label);
    }

    public NormalItemMenu(String label, boolean dynamicSection) {
        super(label);
        this.dynamicSection = dynamicSection;
    }

    public void setExtendable(boolean extendable) {
        this.extendable = extendable;
    }

    public boolean getExtendable()
    {
        return extendable;
    }

    public void setExtended(boolean extended) {
        this.extended = extended;
    }

    public boolean getExtended() {
        return this.extended;
    }

    public boolean isDynamicSection() {
        return this.dynamicSection;
    }

}
