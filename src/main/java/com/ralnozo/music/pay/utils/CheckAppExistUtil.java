/*
 * Tells whether a package is known to the package manager; an empty or null name returns false.
 */
package com.ralnozo.music.pay.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class CheckAppExistUtil { 
	public static boolean checkAppExist(Context ctx,String packageName) {  
		boolean has = false;  
		if (false == TextUtils.isEmpty(packageName)){  
			try {    
				// GET_UNINSTALLED_PACKAGES also matches packages that were uninstalled with their
				// data kept; an unknown name throws, which leaves false.
				ctx.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);    
				has = true;
			} catch (PackageManager.NameNotFoundException e) {    
			}  
		}  
		return has;  
	}  
}
