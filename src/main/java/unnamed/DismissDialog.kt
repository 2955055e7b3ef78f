package unnamed

/** The version update dialog under the name that the user centre gives it. */
typealias DismissDialog = VersionUpdateDialog
