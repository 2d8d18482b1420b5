/*
 * Bundles eventType and eventTime strings with an optional AddClassRequest.
 */
package sun.brasavel.base.event

import sun.brasavel.base.setting.request.AddClassRequest

class WelcomeFocusEvent {
    var eventType: String = ""
    var eventRequest : AddClassRequest ?= null
    var eventTime:String=""
}
