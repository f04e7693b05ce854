/*
 * Handles the splash screen's startup exchange in two roles. As an HTTP ResponseCallback it reads
 * the reply from serverUrl, and as a FlutterCallbackInformation it acts on an integer result code.
 * A JSON reply becomes an error dialog with its msg and url. A plain-text reply with the required
 * header is stored and passed to FlutterJNI.a.configuration() along with a fresh
 * SplashLoadCallback. Failures end in showErrorDialog with 300 or 301 in the message, or in
 * SplashScreen.showStartupError.
 */
package app.media.view;

import android.util.Base64;

import com.google.android.gms.internal.measurement.n4_2;

import app.receiver.ContinuationHelper;

import app.listeners.DispatchingCallback;

import kotlinx.coroutines.Dispatchers;

import io.flutter.embedding.android.SplashScreen;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.dart.DartMessenger;
import io.flutter.view.FlutterCallbackInformation;

import java.nio.charset.Charset;
import java.util.Arrays;

import http.HttpResponse;
import httpclient.MediaType;
import http.ResponseBody;

import httputil.CharsetUtil;

import callbacks.ResponseCallback;

import ud.SplashViewModel;

import okio.BufferedSource;

import strings.Encodings;

public final class SplashLoadCallback implements FlutterCallbackInformation,ResponseCallback {
    public final SplashScreen screen;
    public final String serverUrl;

    public SplashLoadCallback(SplashScreen screen, String serverUrl) {
        this.screen=screen;
        this.serverUrl=serverUrl;
    }


    @Override
    public void onFinish(int result) {
        // Result 207 starts a SplashCheckJob, built from a new SplashViewModel, this screen and
        // serverUrl, in a coroutine scope on Dispatchers.IO, so that work runs off the main
        // thread.
        if (result == 207) {
            int code = SplashScreen.INITIAL_CODE;
            SplashViewModel async = new SplashViewModel();
            ContinuationHelper.launch(ContinuationHelper.scopeOf(Dispatchers.getIO()), null,
                    new SplashCheckJob(async, screen, serverUrl), 3);
        }
        else if (result == 200) {
            int code = SplashScreen.INITIAL_CODE;
            n4_2.a(screen, new DispatchingCallback(screen, 2));
        }
        else {
            // Any other code, such as 500, becomes the single argument of the getDecodedText()
            // format and is shown with an empty url.
            String message = String.format(screen.getDecodedText(), Arrays.copyOf(new Object[]{result}, 1));
            screen.showErrorDialog(2,message,"");

        }
    }

    @Override
    public void onFailure() {
        // onFailure and an unsuccessful reply both go to showStartupError with serverUrl.
        SplashScreen.showStartupError(screen, serverUrl, 4);
    }

    @Override
    public void onResponse(HttpResponse response) {
        if (response != null) {
            try {
                String url = serverUrl;
                if (response.isSuccessful()) {
                    ResponseBody body = response.body;
                    if (body != null) {
                        String responseBody = null;
                        BufferedSource src = body.source();

                        // The charset is the Content-Type charset when it names a known one. A
                        // missing or unknown name (IllegalArgumentException) keeps
                        // CharsetUtil.DEFAULT_CHARSET. The finally block closes the source even
                        // when reading throws, and that exception then reaches the outer catch as
                        // code 301.
                        try {
                            MediaType contentType = body.contentType();
                            Charset charset;
                            if (contentType != null) {
                                charset = CharsetUtil.DEFAULT_CHARSET;
                                try {
                                    String charsetStr = contentType.charsetName;
                                    if (charsetStr != null) {
                                        charset = Charset.forName(charsetStr);
                                    }
                                } catch (IllegalArgumentException ignored) {
                                }
                            } else {
                                charset = CharsetUtil.DEFAULT_CHARSET;
                            }
                            responseBody = src.readString(CharsetUtil.bomAware(src, charset));
                        } finally {
                            CharsetUtil.closeQuietly(src);
                        }

                        if (responseBody != null) {
                            // A reply starting with { is parsed by Gson as a DartMessenger, and
                            // its msg and url are shown. Malformed JSON throws and ends in the
                            // outer catch with code 301, and a null parse result gives code 300.
                            if (responseBody.startsWith("{")) {
                                com.google.gson.Gson gson = new com.google.gson.Gson();
                                DartMessenger js = (DartMessenger) gson.fromJson(responseBody,DartMessenger.class);
                                if(js!=null) {
                                    String message = js.getMsg();
                                    String urlStr = js.getUrl();
                                    int i = SplashScreen.INITIAL_CODE;
                                    screen.showErrorDialog(2,message,urlStr);
                                }else {
                                    String message = String.format(screen.getDecodedText(), Arrays.copyOf(new Object[]{300}, 1));
                                    screen.showErrorDialog(2,message,"");
                                }


                            }
                            else {
                                // Any other reply is accepted only with a response header whose
                                // name is Base64-decoded as UTF-8. That header's value is saved
                                // with db.setServerTime before configuration() receives the body.
                                byte[] decoded = Base64.decode("WC1TZXJ2ZXItVGltaW5n", 0);
                                String serverTime = response.header(new String(decoded, Encodings.utf8));
                                if (serverTime != null) {
                                    screen.db.setServerTime(serverTime);
                                    // The new callback gets the body text, not serverUrl, in its
                                    // serverUrl field.
                                    FlutterJNI.a.configuration(responseBody,new SplashLoadCallback(screen,responseBody));

                                }else {
                                    String message = String.format(screen.getDecodedText(), Arrays.copyOf(new Object[]{301}, 1));
                                    screen.showErrorDialog(2,message,"");
                                }

                            }
                        }
                        else {
                            String message = String.format(screen.getDecodedText(), Arrays.copyOf(new Object[]{301}, 1));
                            screen.showErrorDialog(2,message,"");
                        }

                    }
                    else {
                        String message = String.format(screen.getDecodedText(), Arrays.copyOf(new Object[]{301}, 1));
                        screen.showErrorDialog(2,message,"");
                    }



                } else {
                    SplashScreen.showStartupError(screen, url, 4);
                }
            } catch (Exception ex) {
                String message = String.format(screen.getDecodedText(), Arrays.copyOf(new Object[]{301}, 1));
                screen.showErrorDialog(2,message,"");


            }
        } else {
            // A null response, like a missing body or header, is reported as code 301.
            String message = String.format(screen.getDecodedText(), Arrays.copyOf(new Object[]{301}, 1));
            screen.showErrorDialog(2,message,"");
        }
    }

}
