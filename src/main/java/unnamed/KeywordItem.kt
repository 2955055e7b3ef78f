package unnamed

/**
 * A keyword chip of the goods dialog; equal by keyword, so the chips of one keyword merge.
 */
data class KeywordItem(val keyword: String?) {
    @JvmField
    var selected: Boolean = false
}
