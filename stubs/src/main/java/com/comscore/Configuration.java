// Stand-in for the comScore Analytics SDK (com.comscore:android-analytics): Configuration.
package com.comscore;

import java.util.ArrayList;
import java.util.List;

public class Configuration {
    private final List<PublisherConfiguration> clients = new ArrayList<>();

    public void addClient(PublisherConfiguration client) {
        clients.add(client);
    }

    public void enableImplementationValidationMode() {}
}
