package jp.dradania.ht.devicelibrary;

import android.os.RemoteException;

import device.sdk.Control;
import device.sdk.Information;

public class SystemLibrary {

	private static final String TAG = "SystemLibrary";

	public static class CONSTANT {
		/**
		 * Values are passed to the touch controller unchanged. WET_TOUCH_2 is 4 even though it is
		 * listed second.
		 */
		public static class TOUCH_SENSITIVITY {
			public static final int WET_TOUCH = 0;

			public static final int NORMAL_TOUCH = 1;
			
			public static final int WET_TOUCH_2   = 4;

			public static final int COMFORT_GLOVE_TOUCH = 2;

			public static final int COTTON_GLOVE_TOUCH = 3;
		}
	}

	/***************************************************************************
	 * 
	 * API
	 * 
	 ***************************************************************************/

	/**
	 * Returns the CASIO Serial Number.
	 * 
	 * @return The CASIO Serial Number as a String.
	 * @throws RemoteException
	 */
	public String getCASIOSerial() throws RemoteException {
		Information info = new Information();
		return info.getSerialNumber();
	}

	/**
	 * Returns the Model Name.
	 * 
	 * @return The Model Name is returned as a String.
	 * @throws RemoteException
	 */
	public String getModelName() throws RemoteException {
		Information info = new Information();
		return info.getPartNumber();
	}

	/**
	 * Returns the state of the Navigation Bar.
	 * 
	 * @return Returns true if the Navigation Bar is enabled.
	 * @throws RemoteException
	 */
	public boolean getNavigationBarState() throws RemoteException {
		Control control = new Control();
		// The device keeps a hide flag, so the state is inverted here and in
		// setNavigationBarState.
		return !control.getNavigationBarHide();
	}

	/**
	 * Enables or disables the Navigation Bar.
	 * 
	 * @param enable Set to true to enable the Navigation Bar and set to false in
	 *            order to disable.
	 * @throws RemoteException
	 */
	public void setNavigationBarState(boolean enable) throws RemoteException {
		Control control = new Control();
		control.setNavigationBarHide(!enable);
	}

	/**
	 * Returns the HardwareKeyboard state. Supported only on Android 9 with an
	 * image version of 60.09 or later, or 65.09 or later, and on Android 11.
	 * 
	 * @return Returns true if the HardwareKeyBoard is enabled, false otherwise
	 *         or if not supported.
	 * @throws RemoteException
	 */
	public boolean getHardwareKeyboardSetting() throws RemoteException {
		Control control = new Control();
		Information info = new Information();

		String androidName = null;

		try {
			androidName = info.getAndroidVersion();

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

		String imageVersion = null;

		try {
			imageVersion = info.getAndroidImageVersion();

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

		// Only the first five characters of the image version are parsed, so "60.10..." gives
		// 60.10. They must form a number, or parseDouble throws NumberFormatException.
		String shortImageVersion = imageVersion.substring(0, 5);

		double imageVersionNumber = Double.parseDouble(shortImageVersion);

		// Any Android version other than "9" or "11" reports false.
		if (androidName.equals("9")) {

			// The contains test ties each threshold to its own version family. For example, 65.05
			// is above 60.09 but contains only "65", so it is compared against 65.09 and fails.
			if ((shortImageVersion.contains("60") && (imageVersionNumber >= 60.09))
					|| ((shortImageVersion.contains("65")) && (imageVersionNumber >= 65.09))) {
				return !control.getHardKeyboardHidden();
			}
		} else if (androidName.equals("11")) {

			// Android 11 skips the image check, but the image version is still parsed above, so it
			// must still be readable.
			return !control.getHardKeyboardHidden();
		}
		return false;
	}

	/**
	 * Enables or disables the HardwareKeyboard. Supported only on Android 9
	 * with an image version of 60.09 or later, or 65.09 or later, and on
	 * Android 11.
	 * 
	 * @param enable Set to true to enable the HardwareKeyBoard and set to false
	 *            in order to disable.
	 * @throws RemoteException
	 */
	public void setHardwareKeyboardSetting(boolean enable) throws RemoteException {
		Control control = new Control();
		Information info = new Information();

		String androidName = null;

		try {
			androidName = info.getAndroidVersion();

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

		String imageVersion = null;
		try {
			imageVersion = info.getAndroidImageVersion();

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

		String shortImageVersion = imageVersion.substring(0, 5);

		double imageVersionNumber = Double.parseDouble(shortImageVersion);

		// On other Android versions, or older images, the setting is left unchanged.
		if (androidName.equals("9")) {

			if ((shortImageVersion.contains("60") && (imageVersionNumber >= 60.09))
					|| ((shortImageVersion.contains("65")) && (imageVersionNumber >= 65.09))) {
				control.setHardKeyboardHidden(!enable);
			}
		} else if (androidName.equals("11")) {

			control.setHardKeyboardHidden(!enable);
		}
	}

	/**
	 * Sets the Touch Sensitivity. Supported only with an image version of
	 * 60.09, 65.09, 61.02 or 66.02 or later. Unknown values are ignored.
	 * 
	 * @param touchSensitivity One of the CONSTANT.TOUCH_SENSITIVITY values.
	 * @throws RemoteException
	 */
	public void setTouchSensitivity(int touchSensitivity) throws RemoteException {
		Control control = new Control();
		Information info = new Information();

		int setGlove = CONSTANT.TOUCH_SENSITIVITY.WET_TOUCH;
		// Known values pass through unchanged. Anything else becomes -1, and the call then changes
		// nothing.
		switch (touchSensitivity) {
		case CONSTANT.TOUCH_SENSITIVITY.WET_TOUCH:
			setGlove = CONSTANT.TOUCH_SENSITIVITY.WET_TOUCH;
			break;
		case CONSTANT.TOUCH_SENSITIVITY.NORMAL_TOUCH:
			setGlove = CONSTANT.TOUCH_SENSITIVITY.NORMAL_TOUCH;
			break;
		case CONSTANT.TOUCH_SENSITIVITY.COMFORT_GLOVE_TOUCH:
			setGlove = CONSTANT.TOUCH_SENSITIVITY.COMFORT_GLOVE_TOUCH;
			break;
		case CONSTANT.TOUCH_SENSITIVITY.COTTON_GLOVE_TOUCH:
			setGlove = CONSTANT.TOUCH_SENSITIVITY.COTTON_GLOVE_TOUCH;
			break;
		case CONSTANT.TOUCH_SENSITIVITY.WET_TOUCH_2:
			setGlove = CONSTANT.TOUCH_SENSITIVITY.WET_TOUCH_2;
			break;

		default:
			setGlove = -1;
			break;
		}

		String androidName = null;

		try {
			androidName = info.getAndroidVersion();

		} catch (Exception e) {
			e.printStackTrace();
		}

		String imageVersion = null;
		try {
			imageVersion = info.getAndroidImageVersion();

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

		String shortImageVersion = imageVersion.substring(0, 5);

		double imageVersionNumber = Double.parseDouble(shortImageVersion);

		// Unlike the keyboard methods, this check depends only on the image version. Images
		// starting with 61 or 66 are accepted from 61.02 and 66.02.
		if (setGlove >= 0) {

			if ((shortImageVersion.contains("60") && (imageVersionNumber >= 60.09))
					|| (shortImageVersion.contains("65") && (imageVersionNumber >= 65.09))
					|| (shortImageVersion.contains("61") && (imageVersionNumber >= 61.02))
					|| (shortImageVersion.contains("66") && (imageVersionNumber >= 66.02))) {

				control.setTouchSensitivityValue(setGlove);
			}
		}
	}

	/**
	 * Returns the Touch Sensitivity. Supported only with an image version of
	 * 60.09, 65.09, 61.02 or 66.02 or later.
	 * 
	 * @return Currently Selected Touch Sensitivity value, -1 if not supported
	 * @throws RemoteException
	 */
	public int getTouchSensitivity() throws RemoteException {
		Control control = new Control();
		Information info = new Information();

		String androidName = null;

		try {
			androidName = info.getAndroidVersion();

		} catch (Exception e) {
			e.printStackTrace();
		}

		String imageVersion = null;

		try {
			imageVersion = info.getAndroidImageVersion();

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

		String shortImageVersion = imageVersion.substring(0, 5);

		double imageVersionNumber = Double.parseDouble(shortImageVersion);

		// Returns -1 when the image version is below every threshold.
		if ((shortImageVersion.contains("60") && (imageVersionNumber >= 60.09))
				|| ((shortImageVersion.contains("65")) && (imageVersionNumber >= 65.09))
				|| (shortImageVersion.contains("61") && (imageVersionNumber >= 61.02))
				|| ((shortImageVersion.contains("66")) && (imageVersionNumber >= 66.02))) {

			return control.getTouchSensitivityValue();
		}
		return -1;
	}
}
