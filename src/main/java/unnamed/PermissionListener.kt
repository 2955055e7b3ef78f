package unnamed

/**
 * The result of a permission request: the permissions granted, and those denied (isNeverAsk when
 * the user asked not to be asked again).
 */
interface PermissionListener {
    fun onDenied(permissions: ArrayList<String>, isNeverAsk: Boolean)

    fun onGranted(permissions: ArrayList<String>, needAsk: Boolean)
}
