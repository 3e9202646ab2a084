// Stand-in for Prebid Mobile's PbFindSizeError (not served by Maven Central).
package org.prebid.mobile.addendum;

public final class PbFindSizeError {
    private final String description;

    public PbFindSizeError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return description;
    }
}
