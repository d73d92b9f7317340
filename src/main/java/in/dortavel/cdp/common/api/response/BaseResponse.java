package in.dortavel.cdp.common.api.response;

/**
 * The CEC SDK's responses share the app's base response: its track URL and alert.
 */
public class BaseResponse extends in.dortavel.cec.app.common.api.response.BaseResponse {
}
