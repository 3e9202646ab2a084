// Stand-in for the Outbrain Android SDK (renamed com.fentario.OBSDK): Entities.OBRecommendation.
package com.fentario.OBSDK.Entities;

public class OBRecommendation {
    private final String content;
    private final String sourceName;
    private final String author;
    private final String url;
    private final OBThumbnail thumbnail;
    private final boolean paid;
    private final boolean video;

    public OBRecommendation(String content, String sourceName, String author, String url,
                            OBThumbnail thumbnail, boolean paid, boolean video) {
        this.content = content;
        this.sourceName = sourceName;
        this.author = author;
        this.url = url;
        this.thumbnail = thumbnail;
        this.paid = paid;
        this.video = video;
    }

    public String getContent() { return content; }
    public String getSourceName() { return sourceName; }
    public String getAuthor() { return author; }
    public String getUrl() { return url; }
    public OBThumbnail getThumbnail() { return thumbnail; }
    public boolean isPaid() { return paid; }
    public boolean isVideo() { return video; }
    /** Paid recommendations here carry no disclosure. */
    public boolean shouldDisplayDisclosureIcon() { return false; }
    /**
     * Always null here; the SDK returns a disclosure for recommendations that show the icon.
     */
    public OBDisclosure getDisclosure() { return null; }
}
