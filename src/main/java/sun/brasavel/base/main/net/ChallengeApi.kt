/*
 * Client for a device's challenge settings and challenge records: it can list, add, update, change
 * the status of and delete settings, and page through the record journal. Each method turns its
 * arguments into a ChallengeService observable, converting request objects into a body or a query
 * map. It then hands the observable, the Application and the callback to baseObservableSetting
 * from RestClient. The service field must be assigned by initService before any of these calls.
 */
package sun.brasavel.base.main.net

import android.app.Application
import sun.brasavel.base.constant.Constant
import sun.brasavel.base.http.IApiSubscriberCallBack
import sun.brasavel.base.http.RestClient
import sun.brasavel.base.http.base.BaseApiResultData
import sun.brasavel.base.main.entity.ChallengeSetting
import sun.brasavel.base.main.entity.Journal
import sun.brasavel.base.main.request.AddChallengeRequest
import sun.brasavel.base.main.request.JournalRequest
import sun.brasavel.base.main.request.ModifyChallengeRequest
import sun.brasavel.base.main.request.ModifyChallengeStatusRequest

class ChallengeApi : RestClient(ChallengeService::class.java, Constant.BASE_URL) {
    companion object {
        /**
         * Under PUBLICATION several threads may construct ChallengeApi at once; only the first
         * stored result is shared.
         */
        val instance: ChallengeApi by lazy(mode = LazyThreadSafetyMode.PUBLICATION) {
            ChallengeApi()
        }
    }

    /**
     * lateinit: reading it before initService runs throws UninitializedPropertyAccessException.
     */
    private lateinit var service: ChallengeService

    fun challengeSetting(
        activity: Application,
        deviceId: String,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<List<ChallengeSetting>>>
    ) {
        val observable = service.getChallengeSettingData(deviceId)
        baseObservableSetting(activity, observable, iApiSubscriberCallBack)
    }

    fun addChallengeSetting(
        activity: Application,
        deviceId: String,
        request: AddChallengeRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        val observable = service.addChallengeSettingData(deviceId, request.getRequestBody())
        baseObservableSetting(activity, observable, iApiSubscriberCallBack)

    }

    /**
     * id selects which setting the PUT replaces; modifyChallengeStates below targets the status
     * subpath of the same id instead.
     */
    fun modifyChallengeSetting(
        activity: Application,
        deviceId: String,
        id: Long,
        request: ModifyChallengeRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        val observable =
            service.modifyChallengeSetting(deviceId, id, request.getRequestBody())
        baseObservableSetting(activity, observable, iApiSubscriberCallBack)

    }

    fun modifyChallengeStates(
        activity: Application,
        deviceId: String,
        id: Long,
        request: ModifyChallengeStatusRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        val observable =
            service.modifyChallengeStatus(deviceId, id, request.getRequestBody())
        baseObservableSetting(activity, observable, iApiSubscriberCallBack)

    }

    /**
     * Sends no body; only deviceId and id identify the setting to remove.
     */
    fun deleteChallenge(
        activity: Application,
        deviceId: String,
        id: Long,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Any>>
    ) {
        val observable =
            service.deleteChallenge(deviceId, id)
        baseObservableSetting(activity, observable, iApiSubscriberCallBack)
    }

    fun challengeJournal(
        activity: Application,
        deviceId: String,
        request: JournalRequest,
        iApiSubscriberCallBack: IApiSubscriberCallBack<BaseApiResultData<Journal>>
    ) {
        // The journal request is flattened to string pairs that Retrofit appends as query
        // parameters.
        val observable = service.challengeJournal(deviceId, request.getMap())
        baseObservableSetting(activity, observable, iApiSubscriberCallBack)
    }

    override fun initService(o: Any?) {
        // Throws if handed null or any object that is not a ChallengeService.
        service = o as ChallengeService
    }
}
