package in.dortavel.cdp.common.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * An action the server or a web page asks the app to run: its type ("at") and its parameters
 * ("ad"), such as the url an action opens.
 */
public final class ActionResponse {
    @SerializedName("at")
    private String actionType;
    @SerializedName("ad")
    private HashMap<String, String> actionData;

    public final String getActionType() {
        return this.actionType;
    }

    public final void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public final HashMap<String, String> getActionData() {
        return this.actionData;
    }

    public final void setActionData(HashMap<String, String> actionData) {
        this.actionData = actionData;
    }
}
