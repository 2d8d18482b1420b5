/*
 * Carries eventCurrentRadius as an integer, which defaults to 500 when unset.
 */
package sun.brasavel.base.event

class WelcomeSafeZoneEvent {
    var eventCurrentRadius : Int = 500
}
