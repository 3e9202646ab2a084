package p.haeg.adnetwork

/** How a request of the SDK is enriched: [withDeviceData] adds the device's data to its body. */
class EnrichmentParams(val withDeviceData: Boolean)
