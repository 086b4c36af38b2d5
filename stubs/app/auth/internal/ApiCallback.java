/* Stand-in for the sign-in service's backend callback (not rebuilt): the response, or the error code. */
package app.auth.internal;

public interface ApiCallback extends ClientListener {
}
