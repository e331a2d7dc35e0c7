/*
 * Stand-in for the device's SDK, which no registry serves: the device's system settings, with only
 * the members that SystemLibrary calls. Every instance shares the one device's settings.
 */
package device.sdk;

public class Control {

	private static boolean sNavigationBarHide;
	private static boolean sHardKeyboardHidden;
	private static int sTouchSensitivityValue = 1;

	public boolean getNavigationBarHide() {
		return sNavigationBarHide;
	}

	public void setNavigationBarHide(boolean hide) {
		sNavigationBarHide = hide;
	}

	public boolean getHardKeyboardHidden() {
		return sHardKeyboardHidden;
	}

	public void setHardKeyboardHidden(boolean hidden) {
		sHardKeyboardHidden = hidden;
	}

	public int getTouchSensitivityValue() {
		return sTouchSensitivityValue;
	}

	public void setTouchSensitivityValue(int value) {
		sTouchSensitivityValue = value;
	}
}
