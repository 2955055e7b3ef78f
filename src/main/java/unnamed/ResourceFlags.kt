package unnamed

/** A flag the permission guide reads as a bare statement. */
object ResourceFlags {
    const val VALUE = 0
}
