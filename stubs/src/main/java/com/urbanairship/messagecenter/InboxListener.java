// Stand-in for Airship's com.urbanairship.messagecenter.InboxListener (urbanairship-message-center, not served).
package com.urbanairship.messagecenter;

public interface InboxListener {
    void onInboxUpdated();
}
