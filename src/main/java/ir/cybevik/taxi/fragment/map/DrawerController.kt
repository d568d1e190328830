/*
 * Lets map screens open or close the side menu without knowing the activity's class.
 */
package ir.cybevik.taxi.fragment.map

/** The activity that holds the side menu, which the map screens open and close. */
interface DrawerController {
    fun closeDrawer()
    fun openDrawer()
}
