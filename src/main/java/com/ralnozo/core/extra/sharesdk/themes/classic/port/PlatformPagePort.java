/*
 * Portrait variant of the classic share page: it locks the orientation to portrait and supplies a
 * portrait adapter for the page's cells through newAdapter.
 */
package com.ralnozo.core.extra.sharesdk.themes.classic.port;

import com.ralnozo.core.extra.sharesdk.OnekeyShareThemeImpl;
import com.ralnozo.core.extra.sharesdk.themes.classic.PlatformPage;
import com.ralnozo.core.extra.sharesdk.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 分享首页的竖版 */
public class PlatformPagePort extends PlatformPage {

	public PlatformPagePort(OnekeyShareThemeImpl impl) {
		super(impl);
	}

	public void onCreate() {
		// The portrait request is made before the base page's own onCreate setup runs.
		requestPortraitOrientation();
		super.onCreate();
	}

	protected PlatformPageAdapter newAdapter(ArrayList<Object> cells) {
		return new PlatformPageAdapterPort(this, cells);
	}

}
