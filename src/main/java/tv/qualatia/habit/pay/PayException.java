package tv.qualatia.habit.pay;

/**
 * A payment that cannot be started, e.g. for a pay type no payer handles.
 */
public class PayException extends Exception {
    public PayException(String message) {
        super(message);
    }
}
