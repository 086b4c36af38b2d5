package date;

/**
 * Signals that a date value could not be parsed.
 */
@Deprecated
public class DateParseException extends Exception {

    /**
     * Creates new instance of DateParseException with a specified message string.
     *
     * @param message The exception detail message
     */
    public DateParseException(final String message) {
        // The message is passed unchanged to Exception as its detail message.
        super(message);
    }

}
