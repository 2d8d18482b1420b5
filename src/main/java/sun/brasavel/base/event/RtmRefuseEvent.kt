/*
 * Carries one refuseIsSuccess flag, which stays false unless the sender sets it.
 */
package sun.brasavel.base.event

class RtmRefuseEvent {
    var refuseIsSuccess: Boolean = false
}
