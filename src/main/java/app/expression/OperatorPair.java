package app.expression;

import app.expression.operator.ConfirmCallback;

/**
 * Holds two operators; neither is checked for null.
 */
public final class OperatorPair {
    public final ConfirmCallback first;
    public final ConfirmCallback second;

    public OperatorPair(ConfirmCallback confirmCallback, ConfirmCallback confirmCallback2) {
        this.first = confirmCallback;
        this.second = confirmCallback2;
    }
}
