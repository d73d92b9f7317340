package passcode;

/**
 * How CshPasscodeView's digit fields take input, in the order of its pcInputMode attribute: TEXT
 * (hidden text) or NUMBER.
 */
public enum Inputmode {
    TEXT,
    NUMBER
}
