// Stand-in for the Brightcove Player SDK (com.brightcove.player.edge.OfflineCallback): the result of an offline lookup.
package com.brightcove.player.edge;

public interface OfflineCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable throwable);
}
