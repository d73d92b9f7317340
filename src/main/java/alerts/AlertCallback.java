package alerts;

/**
 * One button of an alert shown over a paused test (ViewActionCallback kind 1 hands the positive
 * and the negative one to AlertActionLambda kinds 10 and 11).
 */
public interface AlertCallback {
    void onClick();
}
