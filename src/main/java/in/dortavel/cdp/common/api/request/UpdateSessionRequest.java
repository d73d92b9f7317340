package in.dortavel.cdp.common.api.request;

/**
 * Body of the CEC session update call. Nothing in the app builds one yet; the API interface and its callback only pass it on.
 */
public final class UpdateSessionRequest {
}
