/*
 * Holds a needFresh flag, false by default, and a deviceId string.
 */
package sun.brasavel.base.event

class UploadNewPhotoEvent {
    var needFresh: Boolean = false
   var  deviceId: String = ""
}
