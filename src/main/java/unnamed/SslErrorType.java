/*
 * Lists seven kinds of SSL certificate error, the last of them being OTHER.
 */
package unnamed;

public enum SslErrorType {
    DATE_INVALID,
    EXPIRED,
    ID_MISMATCH,
    INVALID,
    NOT_YET_VALID,
    UNTRUSTED,
    OTHER
}
