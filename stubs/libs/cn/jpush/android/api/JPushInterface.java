// Stand-in for the JPush client library (not served by Maven Central): the static entry point.
// No network: the alias is recorded in the app's SharedPreferences file "jpush" under key
// "alias" (removed by deleteAlias), and each alias operation answers with a local broadcast
// (format documented in cn.jpush.android.service.JPushMessageReceiver) so the app's receiver
// gets onAliasOperatorResult.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    public static final String PREFS_NAME = "jpush";
    public static final String KEY_ALIAS = "alias";
    /** errorCode reported when setAlias gets a null or empty alias. */
    public static final int ERROR_INVALID_ALIAS = 6001;

    private static final String TAG = "JPush";
    private static boolean debugMode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Nothing to connect to in the stand-in; only logs (in debug mode). */
    public static void init(Context context) {
        log("init " + appContext(context).getPackageName());
    }

    public static void setAlias(Context context, int sequence, String alias) {
        Context app = appContext(context);
        int errorCode = 0;
        if (alias == null || alias.isEmpty()) {
            errorCode = ERROR_INVALID_ALIAS;
        } else {
            prefs(app).edit().putString(KEY_ALIAS, alias).apply();
        }
        log("setAlias " + alias + " seq=" + sequence + " code=" + errorCode);
        sendAliasResult(app, sequence, alias, errorCode);
    }

    /** Removes the recorded alias; the result broadcast carries the alias that was removed. */
    public static void deleteAlias(Context context, int sequence) {
        Context app = appContext(context);
        SharedPreferences prefs = prefs(app);
        String old = prefs.getString(KEY_ALIAS, null);
        prefs.edit().remove(KEY_ALIAS).apply();
        log("deleteAlias " + old + " seq=" + sequence);
        sendAliasResult(app, sequence, old, 0);
    }

    private static void sendAliasResult(Context app, int sequence, String alias, int errorCode) {
        String pkg = app.getPackageName();
        Intent intent = new Intent(JPushMessageReceiver.ACTION);
        intent.addCategory(pkg);
        intent.setPackage(pkg);
        intent.putExtra(JPushMessageReceiver.EXTRA_TYPE, JPushMessageReceiver.TYPE_ALIAS);
        intent.putExtra(JPushMessageReceiver.EXTRA_ALIAS, alias);
        intent.putExtra(JPushMessageReceiver.EXTRA_SEQUENCE, sequence);
        intent.putExtra(JPushMessageReceiver.EXTRA_ERROR_CODE, errorCode);
        app.sendBroadcast(intent);
    }

    private static SharedPreferences prefs(Context app) {
        return app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static Context appContext(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    private static void log(String msg) {
        if (debugMode) Log.d(TAG, msg);
    }
}
