// Stands in for the JS bridge library's WebChromeClient: injects window[apiName] and runs its calls on a scope class.
package web.js.bridge;

import android.net.Uri;
import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

public class InjectChromeClient extends WebChromeClient {

    // A call is a prompt message PREFIX + {"method":"encode","args":{...},"callbackId":1}; callbackId 0 = no callback.
    public static final String PREFIX = "jsbridge:";

    private final String apiName;
    private final Class<?> scope;
    private final String js;

    public InjectChromeClient(String apiName, Class<?> scopeClass) {
        this.apiName = apiName;
        this.scope = scopeClass;
        StringBuilder names = new StringBuilder();
        for (Method m : scopeClass.getMethods()) {
            if (Modifier.isStatic(m.getModifiers())) {
                names.append(names.length() == 0 ? "'" : ",'").append(m.getName()).append("'");
            }
        }
        js = "javascript:(function(){if(window['" + apiName + "'])return;var n=0,q={},o=window['" + apiName
                + "']={callback:function(id,r){var f=q[id];delete q[id];if(f)f(r);}};[" + names
                + "].forEach(function(m){o[m]=function(a,f){var id=0;if(typeof a=='function'){f=a;a={};}"
                + "if(f){id=++n;q[id]=f;}return prompt('" + PREFIX
                + "'+JSON.stringify({method:m,args:a||{},callbackId:id}),'');};});})()";
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // This stub reloads the script on every progress step from 25 up, and the page-side
        // window[apiName] check keeps it from redefining; the library injects once per page load.
        if (newProgress >= 25) {
            view.loadUrl(js);
        }
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (message == null || !message.startsWith(PREFIX)) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        try {
            JSONObject call = new JSONObject(message.substring(PREFIX.length()));
            JSONObject args = call.optJSONObject("args");
            Object[] all = {view, args == null ? new JSONObject() : args,
                    new BridgeCallback(view, apiName, call.optInt("callbackId"))};
            for (Method m : scope.getMethods()) {
                if (m.getName().equals(call.getString("method")) && Modifier.isStatic(m.getModifiers())) {
                    Object value = m.invoke(null, Arrays.copyOf(all, m.getParameterTypes().length));
                    result.confirm(value == null ? "" : String.valueOf(value));
                    return true;
                }
            }
        } catch (Exception e) {
            Log.w("InjectChromeClient", message, e);
        }
        result.cancel();
        return true;
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
    }
}
