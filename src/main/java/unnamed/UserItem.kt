/*
 * Row data pairing a name and description with a click action.
 */
package unnamed

data class UserItem(
    val name: String,
    val desc: String,
    @JvmField val onClick: () -> Unit
)
