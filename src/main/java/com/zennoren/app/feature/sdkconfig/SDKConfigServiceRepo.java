/*
 * Contract for starting a fetch of remote SDK enable switches.
 */
package com.zennoren.app.feature.sdkconfig;

public interface SDKConfigServiceRepo {

    void sdkConfigServiceRepo();
}
