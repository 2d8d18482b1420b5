/*
 * Holds relative path prefixes as constants; the first two have identical values.
 */
package sun.brasavel.base.main.net

object MainUrl {

    const val GET_DASHBOARD = "things/devices/"
    const val GET_Activity = "things/devices/"
    const val GET_LATEST_POSITION = "lbs/devices/"

}
