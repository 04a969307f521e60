package com.ralnozo.xpress.engine;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * onBind returns null, so clients can start this service but cannot bind to it.
 */
public class XService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
