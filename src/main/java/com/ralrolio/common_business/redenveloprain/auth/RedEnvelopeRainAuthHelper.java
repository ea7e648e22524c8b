/*
 * Creates an event reporter, an event logger and an auth requester, each with this helper as its
 * callback, and exposes a report, log or request call for each one. Report and log calls add the
 * app id, which is read once from the user session at construction. The collaborators' results and
 * errors come back through onResult and onError, which pass them to the listener given to the
 * constructor when it is not null.
 */
package com.ralrolio.common_business.redenveloprain.auth;

import android.app.Activity;

import unnamed.AuthCallback;
import unnamed.AuthRequester;
import unnamed.EventLogger;
import unnamed.EventReporter;
import unnamed.UserSession;

public class RedEnvelopeRainAuthHelper implements AuthCallback<Object> {

    private AuthCallback listener;
    private EventLogger logger;
    private final EventReporter reporter;
    private AuthRequester requester;

    private final String appId;

    public RedEnvelopeRainAuthHelper(Activity activity, AuthCallback listener){
        this.listener = listener;
        this.reporter = new EventReporter(this);
        this.logger = new EventLogger(this);
        this.requester = new AuthRequester(this);
        // This is read only once, so a later change to the session's app id does not reach this
        // helper.
        this.appId = UserSession.getInstance().getAppId();
    }

    public void reportEvent(String timestamp, String nonce, String oaid, String content, String deviceId){
        if(reporter == null){
            return;
        }
        reporter.report(appId,timestamp,nonce,oaid,content,deviceId);
    }

    @Override
    public void onError(String message, int code){
        if(listener != null){
            listener.onError(message,code);
        }
    }

    public void logEvent(String nonce, String content){
        if(logger == null){
            return;
        }
        logger.log(appId,nonce,content);
    }

    @Override
    public void onResult(Object data, int code) {
        if(listener != null){
            listener.onResult(data,code);
        }
    }

    public void requestAuth(String nonce, String content){
        if(requester == null){
            return;
        }
        requester.request(nonce,content);
    }

    public void cancel(){
        if(requester != null){
            requester.cancel();
        }
    }

}
