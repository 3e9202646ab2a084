// Stand-in for Airship's com.urbanairship.contacts.Contact (urbanairship-core, not served): keeps the named user.
package com.urbanairship.contacts;

public class Contact {
    private String namedUserId;

    public void identify(String externalId) {
        this.namedUserId = externalId;
    }

    public void reset() {
        this.namedUserId = null;
    }

    public String getNamedUserId() {
        return namedUserId;
    }
}
