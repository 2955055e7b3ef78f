/*
 * Settings for a bottom dialog; dimAmount stays null unless set.
 */
package unnamed

class BottomDialogConfig {
    var dimAmount: Float? = null
}
