package com.cydelin.social;

import com.cydelin.utility.HttpParser;

import java.net.URL;
import java.util.Map;

/**
 * A service a set can be shared on. The poster is kept in the object database as the selected
 * poster, so it holds only plain fields; what talks to the network is built when used.
 */
public abstract class Poster {
    /**
     * Error the service sent back in its redirect, or null.
     */
    protected String error = null;
    /**
     * The URL the web dialog opens, or null while none is needed.
     */
    private String authorizationUrl = null;
    private boolean dialogNeeded = true;

    /**
     * @return the string resource naming the service
     */
    public abstract int getNameId();

    /**
     * @return true while the service's authorization is missing or expired
     */
    public abstract boolean needsAuthorization();

    /**
     * Asks the service for what its authorization page needs. Runs off the UI thread.
     *
     * @throws Exception if the service could not be reached
     */
    public abstract void prepare() throws Exception;

    /**
     * Posts the text, completing the authorization first where the redirect left it open. Runs off
     * the UI thread.
     *
     * @param text the text to post
     * @throws Exception if the service refused or could not be reached
     */
    public abstract void post(String text) throws Exception;

    /**
     * @return the address the service redirects back to the app with
     */
    protected abstract String getCallback();

    /**
     * Keeps what the service's redirect carries.
     *
     * @param parameters the redirect's query and fragment parameters
     */
    protected abstract void redirected(Map<String, String> parameters);

    public String getAuthorizationUrl() {
        return authorizationUrl;
    }

    /**
     * Handles a page the web dialog is about to open.
     *
     * @param url the page
     * @return true for the service's redirect back to the app, which is handled here
     */
    public boolean override(String url) {
        if (url == null || !url.startsWith(getCallback())) {
            return false;
        }
        dialogNeeded = false;
        try {
            Map<String, String> parameters = HttpParser.parseQuery(url);
            parameters.putAll(HttpParser.parseQueryParms(new URL(url).getRef()));
            if (parameters.containsKey("error")) {
                error = parameters.get("error");
            } else if (parameters.containsKey("denied")) {
                error = "denied";
            } else {
                redirected(parameters);
            }
        } catch (Exception e) {
            error = e.toString();
        }
        return true;
    }

    /**
     * Handles a resource the web dialog loads, as {@link #override(String)} does.
     */
    public boolean load(String url) {
        return override(url);
    }

    /**
     * @return false once the service has redirected back to the app
     */
    public boolean needsDialog() {
        return dialogNeeded;
    }

    /**
     * @return the error the service sent back, or null
     */
    public Throwable getError() {
        return error == null ? null : new Throwable(error);
    }

    /**
     * Starts a new authorization: the dialog is needed again and no error is kept.
     */
    protected void restart(String url) {
        authorizationUrl = url;
        dialogNeeded = true;
        error = null;
    }
}
