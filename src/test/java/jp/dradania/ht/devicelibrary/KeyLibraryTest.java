package jp.dradania.ht.devicelibrary;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import device.common.HiJackData;
import device.sdk.KeyManager;
import jp.dradania.ht.devicelibrary.KeyLibrary.ApplicationInfo;
import jp.dradania.ht.devicelibrary.KeyLibrary.CONSTANT.INPUT_MODE;
import jp.dradania.ht.devicelibrary.KeyLibrary.CONSTANT.KEYCODE;
import jp.dradania.ht.devicelibrary.KeyLibrary.CONSTANT.KEYID;
import jp.dradania.ht.devicelibrary.KeyLibrary.CONSTANT.RETURN;

@RunWith(RobolectricTestRunner.class)
public class KeyLibraryTest {

	private final KeyLibrary keys = new KeyLibrary();
	private HiJackData[] savedTable;
	private int savedMode;

	@Before
	public void saveDevice() throws Exception {
		savedTable = new KeyManager().getAllHiJackData();
		savedMode = new KeyManager().getKeypadMode();
	}

	@After
	public void restoreDevice() throws Exception {
		new KeyManager().setAllHiJackData(savedTable);
		new KeyManager().setKeypadMode(savedMode);
	}

	@Test
	public void remapsPlainAndFnKeysAndResetsThem() throws Exception {
		assertEquals(RETURN.SUCCESS, keys.setUserKeyCode(KEYID.ENTER, KeyEvent.KEYCODE_TAB));
		assertEquals(RETURN.SUCCESS, keys.setFnUserKeyCode(KEYID.ENTER, KeyEvent.KEYCODE_A));
		// A new instance reads what the device stored.
		KeyLibrary other = new KeyLibrary();
		assertEquals(KeyEvent.KEYCODE_TAB, other.getUserKeyCode(KEYID.ENTER));
		assertEquals(KeyEvent.KEYCODE_A, other.getFnUserKeyCode(KEYID.ENTER));

		assertEquals(RETURN.SUCCESS, keys.setDefaultKeyCode(KEYID.ENTER));
		assertEquals(KeyEvent.KEYCODE_ENTER, keys.getUserKeyCode(KEYID.ENTER));
		assertEquals(KeyEvent.KEYCODE_A, keys.getFnUserKeyCode(KEYID.ENTER));
		assertEquals(RETURN.SUCCESS, keys.setFnDefaultKeyCode(KEYID.ENTER));
		assertEquals(2019, keys.getFnUserKeyCode(KEYID.ENTER));
	}

	@Test
	public void storesBlankAndTriggerKeysUnderTheirOwnSymbols() throws Exception {
		assertEquals(RETURN.SUCCESS, keys.setUserKeyCode(KEYID.KEY1, KEYCODE.KEYCODE_BLANK));
		assertEquals(KEYCODE.KEYCODE_BLANK, keys.getUserKeyCode(KEYID.KEY1));
		assertEquals(RETURN.SUCCESS, keys.setUserKeyCode(KEYID.KEY2, KEYCODE.KEYCODE_TRIGGER_LEFT));
		assertEquals(KEYCODE.KEYCODE_TRIGGER_LEFT, keys.getUserKeyCode(KEYID.KEY2));

		HiJackData blank = entry(KeyEvent.KEYCODE_1);
		assertEquals(0, blank.getConvertKeyCode());
		assertEquals("KEYCODE_BLANK", blank.getConvertSymbol());
		assertEquals(2, blank.getFlag());
		assertEquals("KEYCODE_SCAN_LEFT", entry(KeyEvent.KEYCODE_2).getConvertSymbol());
	}

	@Test
	public void refusesKeysWithoutMappingAndLeavesInfoAlone() throws Exception {
		ApplicationInfo info = new ApplicationInfo();
		info.packageName = "kept";
		assertEquals(RETURN.ERROR_NOTSUPPORTED, keys.setUserKeyCode(KEYID.APPSWITCH, KeyEvent.KEYCODE_TAB));
		assertEquals(RETURN.ERROR_NOTSUPPORTED, keys.getFnUserKeyCode(KEYID.BACK));
		assertEquals(RETURN.ERROR_NOTSUPPORTED, keys.getLaunchApplication(KEYID.FUNCTION, info));
		assertEquals("kept", info.packageName);
	}

	@Test
	public void x400ModelsMapF5ToTheSpaceEntry() throws Exception {
		ShadowBuild.setModel("IT-G400 X400");
		assertEquals(RETURN.SUCCESS, keys.setUserKeyCode(KEYID.F5, KeyEvent.KEYCODE_TAB));
		assertEquals(KeyEvent.KEYCODE_TAB, keys.getUserKeyCode(KEYID.SPACE));
		assertEquals(2030, keys.getFnUserKeyCode(KEYID.SPACE));
		assertEquals(KeyEvent.KEYCODE_F5, entry(KeyEvent.KEYCODE_F5).getConvertKeyCode());
	}

	@Test
	public void launchesApplicationsFromPlainAndFnKeys() throws Exception {
		ApplicationInfo app = new ApplicationInfo();
		app.packageName = "com.example.app";
		app.activityName = "com.example.app.Main";
		assertEquals(RETURN.SUCCESS, keys.setLaunchApplication(KEYID.F1, app));
		assertEquals(RETURN.SUCCESS, keys.setFnLaunchApplication(KEYID.F1, app));
		assertEquals(RETURN.SUCCESS, keys.clearFnLaunchApplication(KEYID.F1));

		ApplicationInfo read = new ApplicationInfo();
		assertEquals(RETURN.SUCCESS, new KeyLibrary().getLaunchApplication(KEYID.F1, read));
		assertEquals("com.example.app", read.packageName);
		assertEquals("com.example.app.Main", read.activityName);
		assertEquals(RETURN.SUCCESS, keys.getFnLaunchApplication(KEYID.F1, read));
		assertEquals("", read.packageName);
		assertEquals("", read.activityName);

		assertEquals(RETURN.SUCCESS, keys.clearLaunchApplication(KEYID.F1));
		assertEquals(RETURN.SUCCESS, keys.getLaunchApplication(KEYID.F1, read));
		assertEquals("", read.packageName);
	}

	@Test
	public void setsInputModeOnlyOnItg600() {
		ShadowBuild.setProduct("ITG600");
		assertEquals(RETURN.SUCCESS, keys.setInputMode(INPUT_MODE.FN));
		assertEquals(INPUT_MODE.FN, keys.getInputMode());
		assertEquals(RETURN.ERROR_NOTSUPPORTED, keys.setInputMode(5));
		assertEquals(INPUT_MODE.FN, keys.getInputMode());

		ShadowBuild.setProduct("other");
		assertEquals(RETURN.ERROR_NOTSUPPORTED, keys.setInputMode(INPUT_MODE.NUMERIC));
		assertEquals(RETURN.ERROR_NOTSUPPORTED, keys.getInputMode());
		assertEquals(INPUT_MODE.FN, new KeyManager().getKeypadMode());
	}

	private static HiJackData entry(int defaultKeyCode) throws Exception {
		for (HiJackData bean : new KeyManager().getAllHiJackData()) {
			if (bean.getDefaultKeyCode() == defaultKeyCode) {
				return bean;
			}
		}
		throw new AssertionError("no entry " + defaultKeyCode);
	}
}
