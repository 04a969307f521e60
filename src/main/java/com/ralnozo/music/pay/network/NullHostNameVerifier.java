package com.ralnozo.music.pay.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class NullHostNameVerifier implements HostnameVerifier {

	// Platform verifier, captured before any instance of this class can be installed as default
	private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection
			.getDefaultHostnameVerifier();

	@Override
	public boolean verify(String hostName, SSLSession session) {
		return DEFAULT_VERIFIER.verify(hostName, session);
	}

}
