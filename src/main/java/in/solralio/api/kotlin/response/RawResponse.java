package in.solralio.api.kotlin.response;

/**
 * A response whose body the caller doesn't read: only its success counts.
 */
public class RawResponse extends APIResponse {
}
