/*
 * Pairs a holderId with a deviceId, both starting as empty strings.
 */
package sun.brasavel.base.event

class TransferAdminEvent {
    var holderId: String = ""
    var deviceId: String = ""
}
