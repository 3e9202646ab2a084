package app.menu

class PlaceholderMenuItem : MenuItem() {
    /**
     * Comparing a placeholder always throws, so it must never reach an isSameType check.
     */
    override fun isSameType(item: MenuItem): Boolean {
        throw NullPointerException()
    }
}
