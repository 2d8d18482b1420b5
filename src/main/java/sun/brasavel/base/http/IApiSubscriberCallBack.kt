/*
 * Receives the outcome of an API call delivered through ApiSubscriber.
 */
package sun.brasavel.base.http

interface IApiSubscriberCallBack<in T> {
    fun onError(response: ErrorResponse?)

    fun onCompleted()

    fun onNext(t: T?)
}
