/*
 * Landscape variant of the classic share page: it locks the orientation to landscape and supplies
 * a landscape adapter for the page's cells through newAdapter.
 */
package com.ralnozo.core.extra.sharesdk.themes.classic.land;

import com.ralnozo.core.extra.sharesdk.OnekeyShareThemeImpl;
import com.ralnozo.core.extra.sharesdk.themes.classic.PlatformPage;
import com.ralnozo.core.extra.sharesdk.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 分享首页的横版 */
public class PlatformPageLand extends PlatformPage {

	public PlatformPageLand(OnekeyShareThemeImpl impl) {
		super(impl);
	}

	public void onCreate() {
		// The landscape request is made before the base page's own onCreate setup runs.
		requestLandscapeOrientation();
		super.onCreate();
	}

	protected PlatformPageAdapter newAdapter(ArrayList<Object> cells) {
		return new PlatformPageAdapterLand(this, cells);
	}

}
