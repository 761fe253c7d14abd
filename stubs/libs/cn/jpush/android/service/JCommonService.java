// Stand-in for the JPush client library (not served by Maven Central): the service the app
// subclasses. The stand-in does no background work, so it is an empty, unbindable Service.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
