/*
 * Declares LogoutActivity as an empty class with no members or supertype.
 */
package sun.brasavel.ui

class LogoutActivity
