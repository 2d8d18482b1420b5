/*
 * Payload naming currentPage as a string, empty until assigned.
 */
package sun.brasavel.base.event

class BottomNavigationEvent {
    var currentPage: String = ""
}
