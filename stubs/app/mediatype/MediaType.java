/* Stand-in for Google Mobile Ads SDK internals (the SDK is not served and not rebuilt): the media type of a creative. */
package app.mediatype;

public enum MediaType {
    DISPLAY,
    VIDEO,
    UNKNOWN
}
