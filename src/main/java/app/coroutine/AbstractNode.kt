/*
 * Base node declaring transform; toString shows the simple class name plus a hex identity.
 */
package app.coroutine

import util.hexIdentity

internal abstract class AbstractNode {

    abstract fun transform(it:Any?):Any?

    final override fun toString(): String = "${javaClass.simpleName}@${hexIdentity(this)}"

}
