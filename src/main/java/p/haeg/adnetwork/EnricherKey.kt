package p.haeg.adnetwork

/** The parts of an ad's data a data enricher fills in: its tag, its HTML, its content. */
enum class EnricherKey {
    TAG,
    HTML,
    CONTENT,
}
