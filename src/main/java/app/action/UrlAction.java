/*
 * Opens a URL taken from the action parameters in whatever app handles a view intent. parseParams
 * reads the address, isValid and perform both check it with URLUtil, and perform launches the
 * intent from the activity stored in data by the parent constructor.
 */
package app.action;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.URLUtil;

import action.ActionHandler;

import app.diagnostics.base.BaseDiagnoActivity;

import java.util.HashMap;
import java.util.Map;

public final class UrlAction extends ActionData {

    public String url;

    public UrlAction(HashMap mContext, BaseDiagnoActivity mContextResources) {
        super(mContext, mContextResources);
    }

    @Override
    public final void perform() {
        ActionHandler mContext = (ActionHandler) data;
        if (mContext != null) {
            try {
                BaseDiagnoActivity mContextResources = (BaseDiagnoActivity) mContext;
                if (URLUtil.isValidUrl(url)) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    PackageManager pm = mContext != null
                            ? ((BaseDiagnoActivity) mContext).getPackageManager()
                            : null;
                    // The intent is started only if an installed activity resolves it, so a valid
                    // URL with no handler does nothing instead of throwing
                    // ActivityNotFoundException.
                    if (pm != null && intent.resolveActivity(pm) != null) {
                        if (mContext != null) {
                            ((BaseDiagnoActivity) mContext).startActivity(intent);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure here, including a data object that is not a BaseDiagnoActivity, is
                // printed and swallowed, so perform never throws to its caller.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void parseParams(Map mContext) {
        if (mContext == null) return;

        ActionParamKey productLineId = ActionParamKey.PRODUCT_LINE_ID;
        String url = (String) mContext.get("url");
        this.url = url;
        // An empty "url" value is treated like a missing one and "exu" is read instead; a null map
        // leaves url null, which makes isValid return false.
        if (url == null || url.length() == 0) {
            this.url = (String) mContext.get("exu");
        }
    }

    @Override
    public final boolean isValid() {
        return URLUtil.isValidUrl(url);
    }

    /** The address this action opens. */
    @Override
    public final String describe() {
        return url;
    }

    /** Dispatching the action performs it; the holder chain is not read. */
    @Override
    public final void dispatch(holder.ContextHolder holder) {
        perform();
    }
}
