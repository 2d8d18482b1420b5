/*
 * Card wrapper that holds only its ItemCardType; equality follows that type.
 */
package sun.brasavel.base.main.entity

data class ItemCard(val type: ItemCardType) {


    override fun toString(): String {
        return "ItemCard(type=$type)"
    }
}
