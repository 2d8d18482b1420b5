/*
 * Holds a cancelType string and a callChannel string, both starting empty.
 */
package sun.brasavel.base.event

class CancelCallEvent {
    var cancelType: String = ""
    var callChannel: String = ""
}
