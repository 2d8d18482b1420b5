/*
 * Holds an isSuccess flag, initially false, plus an optional babyProfileId string.
 */
package sun.brasavel.base.event

class BrasavelDeviceAvatarEvent {
    var isSuccess: Boolean = false
    var babyProfileId : String ?= null
}
