/*
 * When Airship is ready, this runs the base component's ready handling and then calls c() on the
 * injected automation.
 */
package app.inapp.resources

import android.content.Context
import app.airship.AirshipComponent
import app.airship.DataStore
import com.urbanairship.UAirship
import com.urbanairship.automation.InAppAutomation

class InAppAutomationHandler(context: Context, dataStore: DataStore, val automation: InAppAutomation) :
    AirshipComponent(context, dataStore) {

    override fun onAirshipReady(airship: UAirship) {
        super.onAirshipReady(airship)
        automation.c()
    }
}
