/*
 * Remaps the device's hardware keys and binds them to launch applications through the device key
 * manager, and reads or sets the keypad input mode. Each key call reads the manager's full table
 * of HiJackData entries, finds the entry whose default key code matches the requested key, edits
 * it in place and writes the whole table back. Public methods take a CONSTANT.KEYID value and pass
 * it, with either the plain layer (MODE_DEFAULT) or the Fn layer (MODE_FN), to a private helper.
 * Each helper first calls checkSupportedKey, translates the key with getKeyCodeFromKeyID and
 * commits through changeProperty. All calls on an instance share one KeyManager, created on first
 * use.
 */
package jp.dradania.ht.devicelibrary;

import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;

import device.common.HiJackData;
import device.sdk.KeyManager;

public class KeyLibrary {

	private static final String TAG = "KeyLibrary";

	/**
	 * Launch target for a key: the setters copy both fields into the table entry, while
	 * _getLaunchApplication overwrites them in the caller's object; both start as empty strings.
	 */
	public static class ApplicationInfo {
		public String packageName = "";
		public String activityName = "";
	}

	public static class CONSTANT {

		/**
		 * Passed unchanged to KeyManager.setKeypadMode and returned unchanged by getInputMode, so
		 * these values must match the manager's own numbering.
		 */
		public static class INPUT_MODE {
			public static final int NUMERIC = 1;
			public static final int LOWERCASE = 2;
			public static final int UPPERCASE = 3;
			public static final int FN = 4;
		}

		/**
		 * Logical key ids, not Android key codes; getKeyCodeFromKeyID maps them. APPSWITCH, BACK
		 * and FUNCTION have no case there, so they map to 0 and every key call with them returns
		 * ERROR_NOTSUPPORTED.
		 */
		public static class KEYID {
			public static final int RIGHTTRIGGER = 1;
			public static final int LEFTTRIGGER = 2;
			public static final int APPSWITCH = 3;
			public static final int BACK = 4;
			public static final int FUNCTION = 5;
			public static final int VOLUMEUP = 6;
			public static final int VOLUMEDOWN = 7;
			public static final int KEY1 = 8;
			public static final int KEY2 = 9;
			public static final int KEY3 = 10;
			public static final int KEY4 = 11;
			public static final int KEY5 = 12;
			public static final int KEY6 = 13;
			public static final int KEY7 = 14;
			public static final int KEY8 = 15;
			public static final int KEY9 = 16;
			public static final int KEY0 = 17;
			public static final int F1 = 18;
			public static final int F2 = 19;
			public static final int F3 = 20;
			public static final int F4 = 21;
			public static final int F5 = 22;
			public static final int F6 = 23;
			public static final int F7 = 24;
			public static final int F8 = 25;
			public static final int CENTERTRIGGER = 26;
			public static final int BACKTRIGGER = 27;
			public static final int CLEAR = 28;
			public static final int ENTER = 29;
			public static final int PERIOD = 30;
			public static final int UP = 31;
			public static final int DOWN = 32;
			public static final int LEFT = 33;
			public static final int RIGHT = 34;
			public static final int SPACE = 35;
			public static final int MINUS = 36;
			public static final int INPUTMODE = 37;
		}

		/**
		 * Device trigger codes serve both as lookup keys for the trigger ids and as new codes
		 * accepted by setUserKeyCode. KEYCODE_BLANK is stored as code 0 with the blank symbol and
		 * is rebuilt on read by _getUserKeyCode.
		 */
		public static class KEYCODE {
			public static final int KEYCODE_TRIGGER_RIGHT = 1011;
			public static final int KEYCODE_TRIGGER_LEFT = 1012;
			public static final int KEYCODE_TRIGGER_CENTER = 1010;
			public static final int KEYCODE_TRIGGER_BACK = 1013;
			public static final int KEYCODE_BLANK = 1879048193;
		}

		/**
		 * Key-editing and mode calls return these codes; getUserKeyCode and getInputMode instead
		 * return a key code or a mode on success.
		 */
		public static class RETURN {
			public static final int SUCCESS = 0;
			public static final int ERROR_NOTSUPPORTED = -1;
			public static final int ERROR_FUNCTION = -2;
		}
	}

	/**
	 * Plain-layer default codes for the input-mode and clear keys, matched against each entry's
	 * default key code.
	 */
	private static final int KEYCODE_KEYPAD_MODE = 1016;
	private static final int KEYCODE_CLR = 1018;

	/**
	 * Fn-layer default codes returned by getKeyCodeFromKeyID in MODE_FN, so an Fn mapping lives in
	 * a separate table entry from the same key's plain mapping.
	 */
	private static final int KEYCODE_FN_0 = 2008;
	private static final int KEYCODE_FN_1 = 2009;
	private static final int KEYCODE_FN_2 = 2010;
	private static final int KEYCODE_FN_3 = 2011;
	private static final int KEYCODE_FN_4 = 2012;
	private static final int KEYCODE_FN_5 = 2013;
	private static final int KEYCODE_FN_6 = 2014;
	private static final int KEYCODE_FN_7 = 2015;
	private static final int KEYCODE_FN_8 = 2016;
	private static final int KEYCODE_FN_9 = 2017;
	private static final int KEYCODE_FN_F1 = 2000;
	private static final int KEYCODE_FN_F2 = 2001;
	private static final int KEYCODE_FN_F3 = 2002;
	private static final int KEYCODE_FN_F4 = 2003;
	private static final int KEYCODE_FN_F5 = 2004;
	private static final int KEYCODE_FN_F6 = 2005;
	private static final int KEYCODE_FN_F7 = 2006;
	private static final int KEYCODE_FN_F8 = 2007;
	private static final int KEYCODE_FN_CLR = 2018;
	private static final int KEYCODE_FN_ENT = 2019;
	private static final int KEYCODE_FN_PERIOD = 2020;
	private static final int KEYCODE_FN_UP = 2021;
	private static final int KEYCODE_FN_DOWN = 2022;
	private static final int KEYCODE_FN_LEFT = 2023;
	private static final int KEYCODE_FN_RIGHT = 2024;
	private static final int KEYCODE_FN_MINUS = 2025;
	private static final int KEYCODE_FN_SPACE = 2030;
	private static final int KEYCODE_FN_VOLUMEUP = 2031;
	private static final int KEYCODE_FN_VOLUMEDOWN = 2032;
	private static final int KEYCODE_FN_KEYPAD_MODE = 2033;

	/**
	 * Symbols written as the convert symbol when a trigger code is assigned, because
	 * KeyEvent.keyCodeToString is used only for other codes.
	 */
	private static String KEYCODE_TRIGGER_RIGHT_NAME = "KEYCODE_SCAN_RIGHT";
	private static String KEYCODE_TRIGGER_LEFT_NAME = "KEYCODE_SCAN_LEFT";
	private static String KEYCODE_TRIGGER_FRONT_NAME = "KEYCODE_SCAN_FRONT";
	private static String KEYCODE_TRIGGER_REAR_NAME = "KEYCODE_SCAN_REAR";
	/**
	 * Also compared case-insensitively in _getUserKeyCode to recognise a blanked key.
	 */
	private static String KEYCODE_BLANK_NAME = "KEYCODE_BLANK";

	/**
	 * Only MODE_DEFAULT and MODE_FN are passed by the shown code, and getKeyCodeFromKeyID tests
	 * only for MODE_FN, so any other value selects the plain layer.
	 */
	private static final int MODE_DEFAULT = 0;
	private static final int MODE_NUMERIC = 0;
	private static final int MODE_UPPER_ALPHA = 1;
	private static final int MODE_LOWER_ALPHA = 2;
	private static final int MODE_FN = 3;

	private KeyManager mKeyManager;

	/**
	 * Creates the manager on the first call and reuses it afterwards; every table read and write
	 * goes through here.
	 */
	private KeyManager getKeyManager() {
		if (mKeyManager == null) {
			mKeyManager = new KeyManager();
		}
		return mKeyManager;
	}

	/**
	 * Commits the whole edited table in one setAllHiJackData call. It returns SUCCESS only for a
	 * positive result. A result of zero or less, a RemoteException or any other Throwable yields
	 * -1, which each caller turns into ERROR_FUNCTION.
	 */
	private int changeProperty(HiJackData[] hijackdata) {

		int ret = -1;

		try {

			int result = -1;
			try {
				result = getKeyManager().setAllHiJackData(hijackdata);
			} catch (RemoteException e) {
				e.printStackTrace();
				return ret;
			}

			if (result > 0) {
				ret = CONSTANT.RETURN.SUCCESS;
			}
			return ret;
		} catch (Throwable e) {

		}
		return ret;
	}

	/**
	 * Logs one debug line per entry with its id, label, default, define and convert symbol-code
	 * pairs, flag and launch target, for inspecting the table.
	 */
	private void dumpHiJackData(HiJackData[] hijackdata) {
		for (HiJackData bean : hijackdata) {

			StringBuffer str = new StringBuffer();
			str.append("dumpHiJackData:");
			str.append("ID(" + bean.getID() +"), ");
			str.append("Label(" + bean.getLabel() + "), ");
			str.append("DefaultKey(" + bean.getDefaultSymbol() + "-"
					+ bean.getDefaultKeyCode() + "), ");
			str.append("DefineKey(" + bean.getDefineSymbol() + "-"
					+ bean.getDefineKeyCode() + "), ");
			str.append("ConvertKey(" + bean.getConvertSymbol() + "-"
					+ bean.getConvertKeyCode() + "), ");
			str.append("Flag(" + bean.getFlag() + "), ");
			str.append("Act(" + bean.getActivityNameOfExecuteApp() + "), ");
			str.append("Pac(" + bean.getPackageNameOfExecuteApp() + ")");

			Log.d(TAG, str.toString());

		}
	}

	/**
	 * Returns true only when Build.PRODUCT, lowercased, contains the single supported product
	 * token and keymode is one of the four INPUT_MODE values 1 to 4; on any other product every
	 * mode is rejected.
	 */
	private boolean checkSupportedKeyMode(int keymode) {
		if (Build.PRODUCT.toLowerCase().contains("itg600")) {

			if (keymode == CONSTANT.INPUT_MODE.FN
					|| keymode == CONSTANT.INPUT_MODE.LOWERCASE
					|| keymode == CONSTANT.INPUT_MODE.NUMERIC
					|| keymode == CONSTANT.INPUT_MODE.UPPERCASE) {
				return true;
			}
			return false;
		} else {
			return false;
		}

	}

	private boolean checkSupportedKey(int key) throws RemoteException {
		return checkSupportedKey(key, MODE_DEFAULT);
	}

	/**
	 * Gate for every key helper. It maps the id and requires some table entry with that default
	 * key code. For example, KEY1 checks for KeyEvent.KEYCODE_1 on the plain layer and 2009 on the
	 * Fn layer, and 0 (no mapping) fails at once.
	 */
	private boolean checkSupportedKey(int key, int mode) throws RemoteException {
		HiJackData[] hijackdata = getKeyManager().getAllHiJackData();
		int realKey = getKeyCodeFromKeyID(key, mode);
		
		if (realKey == 0) {
			return false;
		}
		
		for (HiJackData bean : hijackdata) {
			if (bean.getDefaultKeyCode() == realKey) {
				return true;
			}
		}
		return false;
	}

	/****************************************************************************
	 * 
	 * API
	 * 
	 ***************************************************************************/

	public int setUserKeyCode(int key, int newKeycode) throws RemoteException {

		// Plain-layer entry points pass MODE_DEFAULT; the Fn variants below are identical except
		// for MODE_FN.
		return _setUserKeyCode(key, newKeycode, MODE_DEFAULT);
	}

	public int getUserKeyCode(int key) throws RemoteException {

		return _getUserKeyCode(key, MODE_DEFAULT);

	}

	public int setDefaultKeyCode(int key) throws RemoteException {

		return _setDefaultKeyCode(key, MODE_DEFAULT);
	}

	public int setFnUserKeyCode(int key, int newKeycode) throws RemoteException {

		return _setUserKeyCode(key, newKeycode, MODE_FN);
	}

	public int getFnUserKeyCode(int key) throws RemoteException {

		return _getUserKeyCode(key, MODE_FN);

	}

	public int setFnDefaultKeyCode(int key) throws RemoteException {

		return _setDefaultKeyCode(key, MODE_FN);
	}

	/**
	 * info must be non-null, because its fields are read directly.
	 */
	public int setLaunchApplication(int key, ApplicationInfo info)
			throws RemoteException {

		return _setLaunchApplication(key, info, MODE_DEFAULT);
	}

	/**
	 * Fills info only when a matching entry is found; on any error it is left as the caller passed
	 * it.
	 */
	public int getLaunchApplication(int key, ApplicationInfo info)
			throws RemoteException {

		return _getLaunchApplication(key, info, MODE_DEFAULT);
	}

	public int clearLaunchApplication(int key) throws RemoteException {

		return _clearLaunchApplication(key, MODE_DEFAULT);
	}

	public int setFnLaunchApplication(int key, ApplicationInfo info)
			throws RemoteException {

		return _setLaunchApplication(key, info, MODE_FN);
	}

	public int getFnLaunchApplication(int key, ApplicationInfo info)
			throws RemoteException {

		return _getLaunchApplication(key, info, MODE_FN);
	}

	public int clearFnLaunchApplication(int key) throws RemoteException {

		return _clearLaunchApplication(key, MODE_FN);

	}

	public int setInputMode(int keyinputmode) {

		// The mode is rejected before the manager is touched, so unsupported products never reach
		// setKeypadMode.
		if (checkSupportedKeyMode(keyinputmode) == false) {
			return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
		}

		try {
			// Any exception from the manager, not only RemoteException, becomes ERROR_FUNCTION.
			getKeyManager().setKeypadMode(keyinputmode);
		} catch (Exception e) {
			e.printStackTrace();
			return CONSTANT.RETURN.ERROR_FUNCTION;
		}

		return CONSTANT.RETURN.SUCCESS;
	}

	public int getInputMode() {

		int ret = 0;
		try {
			// The mode is read first and validated afterwards. A value outside 1 to 4, or any
			// value on another product, yields ERROR_NOTSUPPORTED, while a valid mode is returned
			// as a positive number distinct from the negative error codes.
			ret = getKeyManager().getKeypadMode();
		} catch (Exception e) {
			e.printStackTrace();
			return CONSTANT.RETURN.ERROR_FUNCTION;
		}

		if (checkSupportedKeyMode(ret) == false)
			return CONSTANT.RETURN.ERROR_NOTSUPPORTED;

		return ret;
	}

	/****************************************************************************
	 * 
	 * Private API : User Key Code
	 * 
	 ***************************************************************************/
	private int _setUserKeyCode(int key, int newKeycode, int mode)
			throws RemoteException {
		// Changes only the convert symbol and code of the key's entry, leaving its define values
		// for _setDefaultKeyCode to restore from.
		int ret = CONSTANT.RETURN.SUCCESS;

		if (checkSupportedKey(key, mode) == false) {
			return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
		}

		// The table is fetched again here. The edit is made on this array, which is then committed
		// whole, so other entries are written back as read.
		HiJackData[] hijackdata = getKeyManager().getAllHiJackData();
		boolean found = false;
		int realKey = getKeyCodeFromKeyID(key, mode);

		// The break means only the first entry with the matching default code is edited.
		for (HiJackData bean : hijackdata) {

			if (bean.getDefaultKeyCode() == realKey) {

				found = true;

				// The blank symbol survives only in the KEYCODE_BLANK case; every other branch
				// replaces it.
				String newSymbol = KEYCODE_BLANK_NAME;
				int newKey = newKeycode;

				// Trigger keys get fixed names. KEYCODE_BLANK becomes code 0 with the
				// blank symbol. Any other code takes its Android name, so KEYCODE_ENTER is stored
				// with symbol "KEYCODE_ENTER".
				switch (newKey) {
				case CONSTANT.KEYCODE.KEYCODE_TRIGGER_RIGHT:
					newSymbol = KEYCODE_TRIGGER_RIGHT_NAME;
					break;
				case CONSTANT.KEYCODE.KEYCODE_TRIGGER_LEFT:
					newSymbol = KEYCODE_TRIGGER_LEFT_NAME;
					break;
				case CONSTANT.KEYCODE.KEYCODE_TRIGGER_CENTER:
					newSymbol = KEYCODE_TRIGGER_FRONT_NAME;
					break;
				case CONSTANT.KEYCODE.KEYCODE_TRIGGER_BACK:
					newSymbol = KEYCODE_TRIGGER_REAR_NAME;
					break;
				case CONSTANT.KEYCODE.KEYCODE_BLANK:
					newKey = 0;
					break;
				default:
					newSymbol = KeyEvent.keyCodeToString(newKey);
					break;
				}

				// Every writing helper sets flag 2 on the edited entry before committing, so new
				// writers should do the same.
				bean.setFlag(2);
				bean.setConvertSymbol(newSymbol);
				bean.setConvertKeyCode(newKey);

				break;
			}
		}

		// checkSupportedKey already found a match, so this is reached only if the second fetch
		// lacks the entry.
		if (found == false) {
			return CONSTANT.RETURN.ERROR_FUNCTION;
		}

		// Any commit failure is reported as ERROR_FUNCTION, whatever changeProperty returned.
		ret = changeProperty(hijackdata);
		if (ret != CONSTANT.RETURN.SUCCESS) {
			return CONSTANT.RETURN.ERROR_FUNCTION;
		}

		return ret;
	}

	/**
	 * Returns the entry's convert key code. For example, after setUserKeyCode(KEY1, KEYCODE_BLANK)
	 * the entry holds 0 and "KEYCODE_BLANK", so the blank marker comes back, while 0 with any
	 * other symbol is returned as 0.
	 */
	private int _getUserKeyCode(int key, int mode) throws RemoteException {

		if (checkSupportedKey(key, mode) == false) {
			return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
		}

		HiJackData[] hijackdata = getKeyManager().getAllHiJackData();
		boolean found = false;
		String symbol = "";
		int convertKeyCode = 0;
		int realKey = getKeyCodeFromKeyID(key, mode);

		for (HiJackData bean : hijackdata) {

			if (bean.getDefaultKeyCode() == realKey) {

				found = true;

				symbol = bean.getConvertSymbol();

				convertKeyCode = bean.getConvertKeyCode();

				break;
			}
		}

		if (found == false) {
			return CONSTANT.RETURN.ERROR_FUNCTION;
		}

		// Both conditions are needed: code 0 alone does not mean blanked unless the stored symbol
		// also matches.
		if (convertKeyCode == 0 && symbol.equalsIgnoreCase(KEYCODE_BLANK_NAME)) {
			return CONSTANT.KEYCODE.KEYCODE_BLANK;
		}
		return convertKeyCode;

	}

	/**
	 * Restores a key by copying its define symbol and code, which come from the device table, into
	 * the convert fields; the launch target is left untouched.
	 */
	private int _setDefaultKeyCode(int key, int mode) throws RemoteException {
		int ret = CONSTANT.RETURN.SUCCESS;

		if (checkSupportedKey(key, mode) == false) {
			return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
		}

		HiJackData[] hijackdata = getKeyManager().getAllHiJackData();
		boolean found = false;
		int realKey = getKeyCodeFromKeyID(key, mode);

		for (HiJackData bean : hijackdata) {
			if (bean.getDefaultKeyCode() != realKey) {
				continue;
			}

			found = true;

			String newSymbol = bean.getDefineSymbol();
			int newKey = bean.getDefineKeyCode();

			bean.setFlag(2);
			bean.setConvertSymbol(newSymbol);
			bean.setConvertKeyCode(newKey);

			break;
		}

		if (found == false) {
			return CONSTANT.RETURN.ERROR_FUNCTION;
		}

		ret = changeProperty(hijackdata);
		if (ret != CONSTANT.RETURN.SUCCESS) {
			return CONSTANT.RETURN.ERROR_FUNCTION;
		}

		return ret;
	}

	/****************************************************************************
	 * 
	 * Private API : Launch Application
	 * 
	 ***************************************************************************/
	private int _setLaunchApplication(int key, ApplicationInfo info, int mode)
			throws RemoteException {
		// Sets only the launch package and activity; any remapped convert code on the entry is
		// kept.
		int ret = CONSTANT.RETURN.SUCCESS;

		if (checkSupportedKey(key, mode) == false) {
			return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
		}

		HiJackData[] hijackdata = getKeyManager().getAllHiJackData();
		boolean found = false;
		int realKey = getKeyCodeFromKeyID(key, mode);

		for (HiJackData bean : hijackdata) {
			if (bean.getDefaultKeyCode() != realKey) {
				continue;
			}

			found = true;

			bean.setFlag(2);
			bean.setPackageNameOfExecuteApp(info.packageName);
			bean.setActivityNameOfExecuteApp(info.activityName);

			break;
		}

		if (found == false) {
			return CONSTANT.RETURN.ERROR_FUNCTION;
		}

		ret = changeProperty(hijackdata);
		if (ret != CONSTANT.RETURN.SUCCESS) {
			return CONSTANT.RETURN.ERROR_FUNCTION;
		}

		return ret;
	}

	/**
	 * Read-only: it finds the entry and copies its launch target into info without committing
	 * anything.
	 */
	private int _getLaunchApplication(int key, ApplicationInfo info, int mode)
			throws RemoteException {

		if (checkSupportedKey(key, mode) == false) {
			return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
		}

		HiJackData[] hijackdata = getKeyManager().getAllHiJackData();
		boolean found = false;
		int realKey = getKeyCodeFromKeyID(key, mode);

		for (HiJackData bean : hijackdata) {
			if (bean.getDefaultKeyCode() != realKey) {
				continue;
			}

			found = true;

			info.packageName = bean.getPackageNameOfExecuteApp();
			info.activityName = bean.getActivityNameOfExecuteApp();

			break;
		}

		if (found == false) {
			return CONSTANT.RETURN.ERROR_FUNCTION;
		}

		return CONSTANT.RETURN.SUCCESS;
	}

	/**
	 * Unbinds a key by writing empty strings for package and activity and committing, the same
	 * path as _setLaunchApplication.
	 */
	private int _clearLaunchApplication(int key, int mode)
			throws RemoteException {
		int ret = CONSTANT.RETURN.SUCCESS;

		if (checkSupportedKey(key, mode) == false) {
			return CONSTANT.RETURN.ERROR_NOTSUPPORTED;
		}

		HiJackData[] hijackdata = getKeyManager().getAllHiJackData();
		boolean found = false;
		int realKey = getKeyCodeFromKeyID(key, mode);

		for (HiJackData bean : hijackdata) {
			if (bean.getDefaultKeyCode() != realKey) {
				continue;
			}

			found = true;

			bean.setFlag(2);
			bean.setPackageNameOfExecuteApp("");
			bean.setActivityNameOfExecuteApp("");

			break;
		}

		if (found == false) {
			return CONSTANT.RETURN.ERROR_FUNCTION;
		}

		ret = changeProperty(hijackdata);
		if (ret != CONSTANT.RETURN.SUCCESS) {
			return CONSTANT.RETURN.ERROR_FUNCTION;
		}

		return ret;
	}

	/****************************************************************************
	 * 
	 * Table
	 * 
	 ***************************************************************************/
	private int getKeyCodeFromKeyID(int key, int mode) {
		// Maps a logical key id to the default key code of its table entry. The four trigger ids
		// ignore mode, so Fn calls on them address the same entry as plain calls. Other keys
		// return a 2000-series code in MODE_FN, for example ENTER gives 2019 instead of
		// KeyEvent.KEYCODE_ENTER.
		switch (key) {
		case CONSTANT.KEYID.RIGHTTRIGGER:
			return CONSTANT.KEYCODE.KEYCODE_TRIGGER_RIGHT;
		case CONSTANT.KEYID.LEFTTRIGGER:
			return CONSTANT.KEYCODE.KEYCODE_TRIGGER_LEFT;
		case CONSTANT.KEYID.VOLUMEUP:
			if (mode == MODE_FN) {
				return KEYCODE_FN_VOLUMEUP;
			}
			return KeyEvent.KEYCODE_VOLUME_UP;
		case CONSTANT.KEYID.VOLUMEDOWN:
			if (mode == MODE_FN) {
				return KEYCODE_FN_VOLUMEDOWN;
			}
			return KeyEvent.KEYCODE_VOLUME_DOWN;
		case CONSTANT.KEYID.F1:
			if (mode == MODE_FN) {
				return KEYCODE_FN_F1;
			}
			return KeyEvent.KEYCODE_F1;
		case CONSTANT.KEYID.F2:
			if (mode == MODE_FN) {
				return KEYCODE_FN_F2;
			}
			return KeyEvent.KEYCODE_F2;
		case CONSTANT.KEYID.F3:
			if (mode == MODE_FN) {
				return KEYCODE_FN_F3;
			}
			return KeyEvent.KEYCODE_F3;
		case CONSTANT.KEYID.F4:
			if (mode == MODE_FN) {
				return KEYCODE_FN_F4;
			}
			return KeyEvent.KEYCODE_F4;
		// On X400 models, F5 to F8 are mapped to different default keys
		case CONSTANT.KEYID.F5:
			// Worked case: on a matching model, plain F5 looks up the KeyEvent.KEYCODE_SPACE
			// entry, the same one SPACE uses, so remapping either changes both; the Fn layer keeps
			// 2004.
			if (Build.MODEL.toLowerCase().contains("x400")) {
				if (mode == MODE_FN) {
					return KEYCODE_FN_F5;
				}
				return KeyEvent.KEYCODE_SPACE;
			}
			if (mode == MODE_FN) {
				return KEYCODE_FN_F5;
			}
			return KeyEvent.KEYCODE_F5;
		case CONSTANT.KEYID.F6:
			if (Build.MODEL.toLowerCase().contains("x400")) {
				if (mode == MODE_FN) {
					return KEYCODE_FN_F6;
				}
				// Here plain F6 and VOLUMEDOWN resolve to one entry, as do F7 and VOLUMEUP below.
				return KeyEvent.KEYCODE_VOLUME_DOWN;
			}
			if (mode == MODE_FN) {
				return KEYCODE_FN_F6;
			}
			return KeyEvent.KEYCODE_F6;
		case CONSTANT.KEYID.F7:
			if (Build.MODEL.toLowerCase().contains("x400")) {
				if (mode == MODE_FN) {
					return KEYCODE_FN_F7;
				}
				return KeyEvent.KEYCODE_VOLUME_UP;
			}
			if (mode == MODE_FN) {
				return KEYCODE_FN_F7;
			}
			return KeyEvent.KEYCODE_F7;
		case CONSTANT.KEYID.F8:
			if (Build.MODEL.toLowerCase().contains("x400")) {
				if (mode == MODE_FN) {
					return KEYCODE_FN_F8;
				}
				// Plain F8 shares the KEYCODE_KEYPAD_MODE (1016) entry with INPUTMODE on these
				// models.
				return KEYCODE_KEYPAD_MODE;
			}
			if (mode == MODE_FN) {
				return KEYCODE_FN_F8;
			}
			return KeyEvent.KEYCODE_F8;
		case CONSTANT.KEYID.KEY1:
			if (mode == MODE_FN) {
				return KEYCODE_FN_1;
			}
			return KeyEvent.KEYCODE_1;
		case CONSTANT.KEYID.KEY2:
			if (mode == MODE_FN) {
				return KEYCODE_FN_2;
			}
			return KeyEvent.KEYCODE_2;
		case CONSTANT.KEYID.KEY3:
			if (mode == MODE_FN) {
				return KEYCODE_FN_3;
			}
			return KeyEvent.KEYCODE_3;
		case CONSTANT.KEYID.KEY4:
			if (mode == MODE_FN) {
				return KEYCODE_FN_4;
			}
			return KeyEvent.KEYCODE_4;
		case CONSTANT.KEYID.KEY5:
			if (mode == MODE_FN) {
				return KEYCODE_FN_5;
			}
			return KeyEvent.KEYCODE_5;
		case CONSTANT.KEYID.KEY6:
			if (mode == MODE_FN) {
				return KEYCODE_FN_6;
			}
			return KeyEvent.KEYCODE_6;
		case CONSTANT.KEYID.KEY7:
			if (mode == MODE_FN) {
				return KEYCODE_FN_7;
			}
			return KeyEvent.KEYCODE_7;
		case CONSTANT.KEYID.KEY8:
			if (mode == MODE_FN) {
				return KEYCODE_FN_8;
			}
			return KeyEvent.KEYCODE_8;
		case CONSTANT.KEYID.KEY9:
			if (mode == MODE_FN) {
				return KEYCODE_FN_9;
			}
			return KeyEvent.KEYCODE_9;
		case CONSTANT.KEYID.KEY0:
			if (mode == MODE_FN) {
				return KEYCODE_FN_0;
			}
			return KeyEvent.KEYCODE_0;
		case CONSTANT.KEYID.CENTERTRIGGER:
			return CONSTANT.KEYCODE.KEYCODE_TRIGGER_CENTER;
		case CONSTANT.KEYID.BACKTRIGGER:
			return CONSTANT.KEYCODE.KEYCODE_TRIGGER_BACK;
		case CONSTANT.KEYID.CLEAR:
			if (mode == MODE_FN) {
				return KEYCODE_FN_CLR;
			}
			return KEYCODE_CLR;
		case CONSTANT.KEYID.ENTER:
			if (mode == MODE_FN) {
				return KEYCODE_FN_ENT;
			}
			return KeyEvent.KEYCODE_ENTER;
		case CONSTANT.KEYID.PERIOD:
			if (mode == MODE_FN) {
				return KEYCODE_FN_PERIOD;
			}
			return KeyEvent.KEYCODE_PERIOD;
		case CONSTANT.KEYID.DOWN:
			if (mode == MODE_FN) {
				return KEYCODE_FN_DOWN;
			}
			return KeyEvent.KEYCODE_DPAD_DOWN;
		case CONSTANT.KEYID.UP:
			if (mode == MODE_FN) {
				return KEYCODE_FN_UP;
			}
			return KeyEvent.KEYCODE_DPAD_UP;
		case CONSTANT.KEYID.LEFT:
			if (mode == MODE_FN) {
				return KEYCODE_FN_LEFT;
			}
			return KeyEvent.KEYCODE_DPAD_LEFT;
		case CONSTANT.KEYID.RIGHT:
			if (mode == MODE_FN) {
				return KEYCODE_FN_RIGHT;
			}
			return KeyEvent.KEYCODE_DPAD_RIGHT;
		case CONSTANT.KEYID.MINUS:
			if (mode == MODE_FN) {
				return KEYCODE_FN_MINUS;
			}
			return KeyEvent.KEYCODE_MINUS;
		case CONSTANT.KEYID.SPACE:
			if (mode == MODE_FN) {
				return KEYCODE_FN_SPACE;
			}
			return KeyEvent.KEYCODE_SPACE;
		case CONSTANT.KEYID.INPUTMODE:
			if (mode == MODE_FN) {
				return KEYCODE_FN_KEYPAD_MODE;
			}
			return KEYCODE_KEYPAD_MODE;
		}
		// 0 is the no-mapping result; checkSupportedKey treats it as unsupported, so unknown ids
		// never reach the table search.
		return 0;
	}

}
