package unnamed

/**
 * A row of the profile detail list: title, an optional icon and subtitle, an arrow, and its click
 * action (given the clicked view's id).
 */
data class UserInfoItem(
    val title: String,
    val icon: Int? = null,
    val subtitle: String? = null,
    val showArrow: Boolean = false,
    val action: (Int) -> Unit = {}
)
