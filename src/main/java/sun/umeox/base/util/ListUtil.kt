/*
 * Collection helpers that treat null as empty, format a size as text, and remove duplicate strings
 * while keeping order.
 */
package sun.umeox.base.util

object ListUtil {

    fun <T> listSize(list: Collection<T>): String{
        // An empty or null collection gives the text "null"; otherwise the size as a decimal, so
        // three items give "3".
        return if (isEmpty(list)) "null" else {
            StringBuilder().run {
                append("")
                append(list.size)
                toString()
            }
        }
    }

    /**
     * Keeps the first occurrence of each string in its original order: [a, b, a, c] gives [a, b,
     * c].
     */
    fun removeDuplicate(list: List<String>): List<String> {
        val set: MutableSet<String> = LinkedHashSet()
        val result: MutableList<String> = ArrayList()

        for (item in list) {
            if (set.add(item)) { // Set.add会自动判断重复，如果成功添加表明元素不重复
                result.add(item)
            }
        }

        return result
    }

    /**
     * JvmStatic lets Java call ListUtil.isEmpty directly, without going through INSTANCE.
     */
    @JvmStatic
    fun <T> isEmpty(collection: Collection<T?>?): Boolean =(collection == null || collection.isEmpty())

    @JvmStatic
    fun <T> isNoEmpty(collection: Collection<T?>?): Boolean =(collection != null && !collection.isEmpty())
}
