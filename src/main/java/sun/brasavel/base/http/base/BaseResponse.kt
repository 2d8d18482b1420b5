/*
 * Response base whose toString renders the subclass as JSON through GsonUtil.
 */
package sun.brasavel.base.http.base

import sun.brasavel.base.util.GsonUtil

open class BaseResponse {

    override fun toString(): String {
        return GsonUtil.toJson(this)
    }

}
