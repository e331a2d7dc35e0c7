/*
 * Stand-in for the device's SDK, which no registry serves: the device's identity, with only the
 * members that SystemLibrary calls, read from android.os.Build.
 */
package device.sdk;

import android.os.Build;

public class Information {

	public String getSerialNumber() {
		return Build.SERIAL;
	}

	public String getPartNumber() {
		return Build.MODEL;
	}

	public String getAndroidVersion() {
		return Build.VERSION.RELEASE;
	}

	public String getAndroidImageVersion() {
		return Build.DISPLAY;
	}
}
