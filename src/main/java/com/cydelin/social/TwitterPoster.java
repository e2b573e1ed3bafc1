/*
 * Implements the poster for Twitter with the signpost OAuth library. prepare gets a request token
 * and hands the authorize page to restart; the web dialog's redirect to CALLBACK reaches
 * redirected, which keeps the verifier; post then trades the request token and verifier for an
 * access token, stores it in Settings, and sends a signed status update. The three instance fields
 * carry state from prepare through the redirect to post, so these calls must happen in that order
 * on the same instance.
 */
package com.cydelin.social;

import com.cydelin.R;
import com.cydelin.data.entities.Settings;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import oauth.signpost.OAuth;
import oauth.signpost.OAuthConsumer;
import oauth.signpost.basic.DefaultOAuthConsumer;
import oauth.signpost.basic.DefaultOAuthProvider;

/**
 * Posts to Twitter with OAuth 1.0a: request token, authorize page, verifier from the redirect,
 * access token, then a signed status update.
 */
public class TwitterPoster extends Poster {
    /**
     * The app's consumer key and secret were not part of this source: placeholders.
     */
    public static final String CONSUMER_KEY = "twitter-consumer-key";
    public static final String CONSUMER_SECRET = "twitter-consumer-secret";
    public static final String CALLBACK = "https://localhost/cydelin/twitter";
    /**
     * The service's address; the system property points the app at another server.
     */
    public static final String ADDRESS_PROPERTY = "cydelin.twitter";

    /**
     * These hold the request token only between prepare and the token exchange in post;
     * needsAuthorization never reads them.
     */
    private String requestToken = null;
    private String requestSecret = null;
    private String verifier = null;

    private static String address() {
        return System.getProperty(ADDRESS_PROPERTY, "https://api.twitter.com");
    }

    /**
     * The address is read on each call, so setting the system property takes effect on the next
     * request.
     */
    private static DefaultOAuthProvider provider() {
        return new DefaultOAuthProvider(address() + "/oauth/request_token",
            address() + "/oauth/access_token", address() + "/oauth/authorize");
    }

    @Override
    public int getNameId() {
        return R.string.twitter_name;
    }

    @Override
    public boolean needsAuthorization() {
        // Authorization counts as present once both token and secret are stored; no expiry is
        // checked.
        return Settings.getInstance().getTwitterToken() == null || Settings.getInstance().getTwitterSecret() == null;
    }

    @Override
    public void prepare() throws Exception {
        OAuthConsumer consumer = new DefaultOAuthConsumer(CONSUMER_KEY, CONSUMER_SECRET);
        // retrieveRequestToken returns the authorize page URL. restart stores it, marks the dialog
        // as needed and clears any earlier error.
        restart(provider().retrieveRequestToken(consumer, CALLBACK));
        requestToken = consumer.getToken();
        requestSecret = consumer.getTokenSecret();
        // Cleared so a verifier from an earlier redirect cannot be used with the new request
        // token.
        verifier = null;
    }

    @Override
    protected String getCallback() {
        return CALLBACK;
    }

    @Override
    protected void redirected(Map<String, String> parameters) {
        verifier = parameters.get(OAuth.OAUTH_VERIFIER);
        if (verifier == null) {
            // The error makes Post show the error dialog when the web dialog closes, instead of
            // posting.
            error = "no verifier in " + parameters;
        }
    }

    @Override
    public void post(String text) throws Exception {
        Settings settings = Settings.getInstance();
        OAuthConsumer consumer = new DefaultOAuthConsumer(CONSUMER_KEY, CONSUMER_SECRET);
        // With no stored token, this only works after prepare and the redirect on this instance;
        // otherwise the request token and verifier are still null.
        if (needsAuthorization()) {
            // trade the verifier the redirect carried for the access token
            consumer.setTokenWithSecret(requestToken, requestSecret);
            DefaultOAuthProvider provider = provider();
            // With OAuth 1.0a on, the provider sends the verifier along with the access token
            // request.
            provider.setOAuth10a(true);
            provider.retrieveAccessToken(consumer, verifier);
            settings.setTwitterToken(consumer.getToken());
            settings.setTwitterSecret(consumer.getTokenSecret());
            Settings.saveInstance();
        }
        consumer.setTokenWithSecret(settings.getTwitterToken(), settings.getTwitterSecret());
        // The status goes in the query string, so it is part of the signed parameters; a space,
        // for example, becomes %20.
        URL url = new URL(address() + "/1.1/statuses/update.json?status=" + OAuth.percentEncode(text));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Signing must come before getOutputStream, which connects, because it adds the
        // Authorization header.
        consumer.sign(connection);
        connection.getOutputStream().close();
        int code = connection.getResponseCode();
        connection.disconnect();
        // Any code other than 200 throws, which Post turns into its retry question.
        if (code != HttpURLConnection.HTTP_OK) {
            throw new IOException("Twitter refused the post with code " + code);
        }
    }
}
