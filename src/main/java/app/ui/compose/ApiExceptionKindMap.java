/*
 * Builds a table once, when the class loads, that gives each APIException.Kind ordinal a fixed
 * case number from 1 to 13. A switch can then branch on the table value instead of on the ordinal
 * itself. The array is sized from values().length, so every runtime kind has a slot, and kinds not
 * listed keep 0.
 */
package app.ui.compose;

import in.solralio.api.kotlin.exception.APIException;

/**
 * Switch map from {@link APIException.Kind} ordinals to case numbers.
 * Entries missing at runtime are skipped.
 */
public abstract class ApiExceptionKindMap {
    /**
     * Indexed by Kind.ordinal(). For example, the slot at NETWORK's ordinal holds 2, and 0 means
     * the kind has no case.
     */
    public static final int[] $SwitchMap$in$solralio$api$kotlin$exception$APIException$Kind;

    static {
        int[] mapping = new int[APIException.Kind.values().length];
        // Each lookup sits in its own try, so a constant missing from the runtime enum throws
        // NoSuchFieldError for that entry alone and the remaining entries are still filled.
        try {
            mapping[APIException.Kind.GRAPH_QL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[APIException.Kind.NETWORK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[APIException.Kind.CONVERSION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[APIException.Kind.SOCKET_TIMEOUT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[APIException.Kind.HTTP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[APIException.Kind.INVALID_REQUEST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[APIException.Kind.INVALID_RESPONSE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[APIException.Kind.INVALID_AUTH_URL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[APIException.Kind.DORTAVEL_ALERT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[APIException.Kind.CACHE_EXCEPTION.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[APIException.Kind.UNEXPECTED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[APIException.Kind.NULL.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[APIException.Kind.TRACK_URL.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every entry is attempted, so the static field is never seen
        // half-filled.
        $SwitchMap$in$solralio$api$kotlin$exception$APIException$Kind = mapping;
    }
}
