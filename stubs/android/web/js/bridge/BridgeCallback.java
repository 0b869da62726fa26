// Stands in for the JS bridge library's callback: hands a result back to the page's JS callback.
package web.js.bridge;

import android.webkit.WebView;

import org.json.JSONObject;

public class BridgeCallback {

    private final WebView view;
    private final String apiName;
    private final int callbackId;

    public BridgeCallback(WebView view, String apiName, int callbackId) {
        this.view = view;
        this.apiName = apiName;
        this.callbackId = callbackId;
    }

    public void apply(JSONObject result) {
        view.loadUrl("javascript:window['" + apiName + "'].callback(" + callbackId + "," + result + ");");
    }
}
