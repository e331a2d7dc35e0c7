/*
 * Stand-in for the device's SDK, which no registry serves: one entry of the device's key table,
 * with only the members that KeyLibrary and the stand-in KeyManager call.
 */
package device.common;

public class HiJackData {

	private int mID;
	private String mLabel;
	private String mDefaultSymbol;
	private int mDefaultKeyCode;
	private String mDefineSymbol;
	private int mDefineKeyCode;
	private String mConvertSymbol;
	private int mConvertKeyCode;
	private int mFlag;
	private String mPackageNameOfExecuteApp = "";
	private String mActivityNameOfExecuteApp = "";

	/**
	 * A fresh entry for one key: its define and converted keys equal its default key.
	 */
	public HiJackData(int id, int keyCode, String symbol) {
		mID = id;
		mLabel = symbol;
		mDefaultSymbol = mDefineSymbol = mConvertSymbol = symbol;
		mDefaultKeyCode = mDefineKeyCode = mConvertKeyCode = keyCode;
	}

	public HiJackData(HiJackData other) {
		mID = other.mID;
		mLabel = other.mLabel;
		mDefaultSymbol = other.mDefaultSymbol;
		mDefaultKeyCode = other.mDefaultKeyCode;
		mDefineSymbol = other.mDefineSymbol;
		mDefineKeyCode = other.mDefineKeyCode;
		mConvertSymbol = other.mConvertSymbol;
		mConvertKeyCode = other.mConvertKeyCode;
		mFlag = other.mFlag;
		mPackageNameOfExecuteApp = other.mPackageNameOfExecuteApp;
		mActivityNameOfExecuteApp = other.mActivityNameOfExecuteApp;
	}

	public int getID() {
		return mID;
	}

	public String getLabel() {
		return mLabel;
	}

	public String getDefaultSymbol() {
		return mDefaultSymbol;
	}

	public int getDefaultKeyCode() {
		return mDefaultKeyCode;
	}

	public String getDefineSymbol() {
		return mDefineSymbol;
	}

	public int getDefineKeyCode() {
		return mDefineKeyCode;
	}

	public String getConvertSymbol() {
		return mConvertSymbol;
	}

	public void setConvertSymbol(String symbol) {
		mConvertSymbol = symbol;
	}

	public int getConvertKeyCode() {
		return mConvertKeyCode;
	}

	public void setConvertKeyCode(int keyCode) {
		mConvertKeyCode = keyCode;
	}

	public int getFlag() {
		return mFlag;
	}

	public void setFlag(int flag) {
		mFlag = flag;
	}

	public String getPackageNameOfExecuteApp() {
		return mPackageNameOfExecuteApp;
	}

	public void setPackageNameOfExecuteApp(String packageName) {
		mPackageNameOfExecuteApp = packageName;
	}

	public String getActivityNameOfExecuteApp() {
		return mActivityNameOfExecuteApp;
	}

	public void setActivityNameOfExecuteApp(String activityName) {
		mActivityNameOfExecuteApp = activityName;
	}
}
