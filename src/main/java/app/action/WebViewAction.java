/*
 * Opens an address from the action parameters inside the app's WebViewActivity. parseParams picks
 * the first non-empty of three keys plus an optional title, and perform passes both to that
 * activity as bundle extras, launching it for a result from the activity held in data.
 */
package app.action;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.URLUtil;

import in.dortavel.cdp.common.action_manager.webview.WebViewActivity;

import action.ActionHandler;

import app.diagnostics.base.BaseDiagnoActivity;

import java.util.HashMap;
import java.util.Map;

public final class WebViewAction extends ActionData {

    public String webUrl;
    public String title;
    @Override
    public final void perform() {
        ActionHandler mContext = (ActionHandler) data;
        if (mContext != null) {
            String url = this.webUrl;
            // perform itself checks only for null or empty; the URLUtil format check lives in
            // isValid, so callers that need a well-formed address must call isValid first.
            if (url == null || url.length() == 0) {
                return;
            }

            Intrinsics.checkNotNull(mContext);
            String url2 = this.webUrl;
            Intent intent = new Intent((BaseDiagnoActivity) mContext, WebViewActivity.class);
            Bundle bundle = new Bundle();
            int resultNone = WebViewActivity.RESULT_NONE;
            Intrinsics.checkNotNull(url2);
            bundle.putString("bundle_web_url", url2);
            bundle.putString("title", this.title);
            // No host list is supplied, so this extra is stored as null.
            bundle.putStringArrayList("bundle_allowed_host_list", null);
            intent.putExtras(bundle);

            // The launched screen reports back to the activity's onActivityResult under request
            // code 123.
            if (mContext != null) {
                ((BaseDiagnoActivity) mContext).startActivityForResult(intent, 123);
            }
        }
    }

    @Override
    public final void parseParams(Map mContext) {
        if (mContext == null) return;

        ActionParamKey productLineId = ActionParamKey.PRODUCT_LINE_ID;
        // Primary key: "url"
        this.webUrl = (String) mContext.get("url");
        // With "url" empty and "exu" set, the exu value is used; "iu" is consulted only when both
        // earlier keys are null or empty.
        if (this.webUrl == null || this.webUrl.length() == 0) {
            // Fallback key: "exu"
            this.webUrl = (String) mContext.get("exu");
        }
        if (this.webUrl == null || this.webUrl.length() == 0) {
            // Fallback key: "iu"
            this.webUrl = (String) mContext.get("iu");
        }
        // The title may be null and is passed through unchanged.
        this.title = (String) mContext.get("title");
    }

    @Override
    public final boolean isValid() {
        return URLUtil.isValidUrl(this.webUrl);
    }
    public WebViewAction(HashMap mContext, BaseDiagnoActivity mContextResources) { super(mContext, mContextResources); }

    /** The address this action opens. */
    @Override
    public final String describe() {
        return webUrl;
    }

    /** Dispatching the action performs it; the holder chain is not read. */
    @Override
    public final void dispatch(holder.ContextHolder holder) {
        perform();
    }
}
