// Stand-in for the Agora RTM 1.x SDK (not served; its native engine does not load here): only the members the app uses.
package io.agora.rtm;

/** Why an RTM call failed: a code of RtmStatusCode and a description. */
public class ErrorInfo {
    private final int errorCode;
    private final String errorDescription;

    public ErrorInfo(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "ErrorInfo{errorCode=" + errorCode + ", errorDescription='" + errorDescription + "'}";
    }
}
