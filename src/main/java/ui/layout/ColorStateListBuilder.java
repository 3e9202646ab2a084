/*
 * Collects color and state-set pairs in call order and turns them into a ColorStateList, whose
 * lookup takes the first state set that matches.
 */
package ui.layout;

import android.content.res.ColorStateList;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class ColorStateListBuilder {

    /**
     * An empty state set matches any state, so states added after addDefaultState are never
     * reached.
     */
    public static final int[] EMPTY_STATES = new int[0];
    /**
     * Parallel lists: index i of stateAttrs is the color for index i of stateSets.
     */
    public final List<Integer> stateAttrs = new ArrayList<>();
    public final List<int[]> stateSets = new ArrayList<>();

    public ColorStateListBuilder addDefaultState(@ColorInt final int color) {
        stateAttrs.add(color);
        stateSets.add(EMPTY_STATES);
        return this;
    }

    public ColorStateListBuilder addState(
            @ColorInt final int color, 
            final int... stateSet
    ) {
        stateAttrs.add(color);
        stateSets.add(stateSet);
        return this;
    }

    public ColorStateList build() {
        return new ColorStateList(
                buildStateSets(),
                buildAttributes()
        );
    }

    public final int[] buildAttributes() {
        int[] states = new int[stateAttrs.size()];
        
        for (int i = 0; i < stateAttrs.size(); i++) {
            states[i] = stateAttrs.get(i);
        }
        
        return states;
    }

    public final int[][] buildStateSets() {
        // The inner length of 1 is only a placeholder; each row is replaced by the stored array
        // itself.
        var sets = new int[stateSets.size()][1];
        
        for (int i = 0; i < stateSets.size(); i++) {
            sets[i] = stateSets.get(i);
        }
        
        return sets;
    }
}
