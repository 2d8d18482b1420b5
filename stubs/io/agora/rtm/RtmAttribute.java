// Stand-in for the Agora RTM 1.x SDK (not served; its native engine does not load here): only the members the app uses.
package io.agora.rtm;

/** A key/value attribute of a user (none is ever set in this run, so the app only names the type). */
public class RtmAttribute {
}
