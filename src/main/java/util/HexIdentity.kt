package util

/** The object's identity hash code in hex, as `Object.toString` prints it. */
internal fun hexIdentity(any: Any): String = Integer.toHexString(System.identityHashCode(any))
