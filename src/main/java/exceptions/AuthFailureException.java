/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package exceptions;

/** A request body could not be built. */
public class AuthFailureException extends Exception {
    public AuthFailureException(String message) {
        super(message);
    }
}
