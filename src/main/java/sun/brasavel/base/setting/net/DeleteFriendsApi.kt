/*
 * Singleton client for four DELETE calls on a device's contacts and followers. Each method
 * forwards its string arguments to the matching DeleteFriendsService call, then passes the
 * observable and callback to baseObservableSetting. service must be set through initService before
 * any of them runs.
 */
package sun.brasavel.base.setting.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData

class DeleteFriendsApi : RestClient(DeleteFriendsService::class.java, Constant.BASE_URL) {
    private lateinit var service: DeleteFriendsService

    companion object {
        val instance: DeleteFriendsApi by lazy {
            DeleteFriendsApi()
        }
    }

    /**
     * The request string is not a body; it becomes the memberId query parameter of the friends
     * delete.
     */
    fun deleteFriends(
        activity: Application,
        deviceId: String,
        request: String,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any?>>
    ) {
        baseObservableSetting(
            activity,
            service.deleteFriends(deviceId, request),
            iApiSubscriberCallBack
        )
    }

    /**
     * Here id is a String placed straight into the path, unlike the Long ids used by the other
     * delete clients.
     */
    fun deleteContact(
        activity: Application,
        deviceId: String,
        id:String,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any?>>
    ){
        baseObservableSetting(
            activity,
            service.deleteContact(deviceId,id),
            iApiSubscriberCallBack
        )
    }

    /**
     * Sends to the relation followers path, while hubbleDeleteFollower below sends the same
     * arguments to the fusion-prefixed path.
     */
    fun deleteFollower(activity: Application,deviceId:String,followerId:String,iApiSubscriberCallBack:IApiSubscriberCallBack<BaseApiResultData<Any?>>){
        baseObservableSetting(
            activity,
            service.deleteFollower(deviceId,followerId),
            iApiSubscriberCallBack
        )
    }

    fun hubbleDeleteFollower(activity: Application,deviceId:String,followerId:String,iApiSubscriberCallBack:IApiSubscriberCallBack<BaseApiResultData<Any?>>){
        baseObservableSetting(
            activity,
            service.hubbleDeleteFollower(deviceId,followerId),
            iApiSubscriberCallBack
        )
    }

    override fun initService(obj: Any?) {
        service = obj as DeleteFriendsService
    }
}
