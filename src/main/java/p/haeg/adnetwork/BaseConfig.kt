package p.haeg.adnetwork

import org.json.JSONObject

/**
 * Base of the SDK's per-format config readers: each is built from the SDK config and the key (ad
 * format or network name) of its section, which it reads itself.
 */
abstract class BaseConfig(configJson: JSONObject?, key: String?)
