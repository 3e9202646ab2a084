// Stand-in for Airship's com.urbanairship.messagecenter.MessageCenter (urbanairship-message-center, not served): one shared, empty inbox.
package com.urbanairship.messagecenter;

public class MessageCenter {
    private static final MessageCenter sharedMessageCenter = new MessageCenter();

    private final Inbox inbox = new Inbox();
    private OnShowMessageCenterListener onShowMessageCenterListener;

    public static MessageCenter shared() {
        return sharedMessageCenter;
    }

    public Inbox getInbox() {
        return inbox;
    }

    /** Airship's own message centre is never shown here; the listener the app sets is kept. */
    public void setOnShowMessageCenterListener(OnShowMessageCenterListener listener) {
        this.onShowMessageCenterListener = listener;
    }

    /** True: the app shows the message centre itself. */
    public interface OnShowMessageCenterListener {
        boolean onShowMessageCenter(String messageId);
    }
}
