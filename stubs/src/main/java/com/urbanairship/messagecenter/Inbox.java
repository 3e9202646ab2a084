// Stand-in for Airship's com.urbanairship.messagecenter.Inbox (urbanairship-message-center, not served): messages kept in memory.
package com.urbanairship.messagecenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class Inbox {
    private final List<Message> messages = new CopyOnWriteArrayList<>();
    private final List<InboxListener> listeners = new CopyOnWriteArrayList<>();

    public List<Message> getMessages() {
        return new ArrayList<>(messages);
    }

    public List<Message> getUnreadMessages() {
        List<Message> unread = new ArrayList<>();
        for (Message message : messages) {
            if (!message.isRead()) {
                unread.add(message);
            }
        }
        return unread;
    }

    public void deleteMessages(Set<String> messageIds) {
        for (Message message : messages) {
            if (messageIds.contains(message.getMessageId())) {
                messages.remove(message);
            }
        }
        notifyListeners();
    }

    public void addListener(InboxListener listener) {
        listeners.add(listener);
    }

    public void removeListener(InboxListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        for (InboxListener listener : listeners) {
            listener.onInboxUpdated();
        }
    }
}
