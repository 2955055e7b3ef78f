package unnamed

/**
 * A row with a title and a description; action runs when it is clicked.
 */
class ClickData(val title: String, val desc: String, val action: () -> Unit)
