// Stand-in for the Brightcove Player SDK (com.brightcove.player.analytics.Analytics): keeps its account, sends nothing.
package com.brightcove.player.analytics;

public class Analytics {
    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
