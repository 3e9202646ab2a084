package com.zennoren.app.feature.listen.model;

import com.zennoren.app.feature.content.model.json.Show;

/**
 * The radio show on air: the current show of the schedule once it is known, else the station's
 * own title and description.
 */
public class RadioProgram {

    private static final String DEFAULT_TITLE = "CNA938 Live";
    private static final String DEFAULT_DESCRIPTION = "Live radio";

    private static RadioProgram current;

    private String title = DEFAULT_TITLE;
    private String description = DEFAULT_DESCRIPTION;
    private String image;

    /** The show on air, or the station's default when no schedule gave one. */
    public RadioProgram getRadioProgram() {
        return current != null ? current : this;
    }

    public static void setRadioProgram(Show show) {
        RadioProgram program = new RadioProgram();
        program.title = show.getTitle();
        program.description = show.getDescription();
        program.image = show.getPhoto();
        current = program;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
