// Stand-in for Airship's com.urbanairship.messagecenter.Inbox (urbanairship-message-center, not served): the user's
// messages, read from the message list of Airship's device API (device-api.urbanairship.com, or the stand-in server
// that -Dstandin.server names) when the inbox is first read from that server, then kept in memory; a delete is sent
// to the same API.
package com.urbanairship.messagecenter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class Inbox {
    private static final String HOST = "device-api.urbanairship.com";
    private static final String USER = "device";

    private final List<Message> messages = new CopyOnWriteArrayList<>();
    private final List<InboxListener> listeners = new CopyOnWriteArrayList<>();
    /** The server the messages were read from. */
    private String loadedFrom;

    public List<Message> getMessages() {
        // Airship's getMessages() returns the cached list; this stub may make a blocking HTTP
        // request here on the caller's thread, on first read or after standin.server changes.
        refreshIfNeeded();
        return new ArrayList<>(messages);
    }

    public List<Message> getUnreadMessages() {
        List<Message> unread = new ArrayList<>();
        for (Message message : getMessages()) {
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
        JsonArray ids = new JsonArray();
        messageIds.forEach(ids::add);
        JsonObject body = new JsonObject();
        body.add("delete", ids);
        try {
            // Sent synchronously on the caller's thread, whereas Airship records the deletion and
            // syncs it with the server in the background.
            request("POST", "/messages/delete/", body.toString());
        } catch (Exception ignored) {
            // The server is told again on no later call; the local copy stays deleted.
        }
        notifyListeners();
    }

    public void addListener(InboxListener listener) {
        listeners.add(listener);
    }

    public void removeListener(InboxListener listener) {
        listeners.remove(listener);
    }

    private synchronized void refreshIfNeeded() {
        String server = server();
        if (server.equals(loadedFrom)) {
            return;
        }
        try {
            JsonArray list = JsonParser.parseString(request("GET", "/messages/", null)).getAsJsonObject()
                    .getAsJsonArray("messages");
            List<Message> read = new ArrayList<>();
            for (JsonElement element : list) {
                read.add(message(element.getAsJsonObject()));
            }
            messages.clear();
            messages.addAll(read);
            loadedFrom = server;
        } catch (Exception e) {
            // Unreachable: the inbox keeps what it had and asks again on the next read.
        }
    }

    private static Message message(JsonObject json) {
        Map<String, String> extras = new HashMap<>();
        JsonObject extra = json.has("extra") ? json.getAsJsonObject("extra") : new JsonObject();
        extra.entrySet().forEach(entry -> extras.put(entry.getKey(), entry.getValue().getAsString()));
        JsonObject icons = json.has("icons") && json.get("icons").isJsonObject() ? json.getAsJsonObject("icons") : null;
        String icon = icons != null && icons.has("list_icon") ? icons.get("list_icon").getAsString() : null;
        long sent = json.has("message_sent") ? Instant.parse(json.get("message_sent").getAsString()).toEpochMilli() : 0L;
        return new Message(json.get("message_id").getAsString(), json.get("title").getAsString(), icon, sent, extras,
                json.has("unread") && !json.get("unread").getAsBoolean());
    }

    private static String server() {
        return System.getProperty("standin.server", "https://" + HOST);
    }

    private static String request(String method, String path, String body) throws Exception {
        URL url = new URL(server() + "/api/user/" + USER + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("X-Original-Host", HOST);
        try {
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    private void notifyListeners() {
        for (InboxListener listener : listeners) {
            listener.onInboxUpdated();
        }
    }
}
