package in.dortavel.cdp.common.api.request;

/**
 * Body of the Amazon IMEI audit call. Nothing in the app builds one yet; the API interface and its callback only pass it on.
 */
public final class AmazonAuditRequest {
}
