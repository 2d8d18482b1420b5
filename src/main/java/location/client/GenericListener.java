/*
 * Member-less GenericCallback subclass; the registry's callback map holds values of this type.
 */
package location.client;

import geo.GenericCallback;

public final class GenericListener extends GenericCallback {
}
