package p.haeg.adnetwork

/**
 * What the SDK read out of one ad (its markup as JSON, text, ...), for the analysis of that ad.
 */
interface AdDataHolder<T> {
    val data: T?
}
