package in.dortavel.cdp.common.api.response;

/**
 * The answer to a saved analytics payload; it carries only the base response's fields.
 */
public final class CecAnalyticsResponse extends BaseResponse {
}
