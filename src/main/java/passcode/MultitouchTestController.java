package passcode;

/**
 * The look of CshPasscodeView's digit cells, in the order of its pcStyle attribute.
 */
public enum MultitouchTestController {
    BOX,
    LINE
}
