package jp.dradania.ht.devicelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import device.sdk.Control;
import jp.dradania.ht.devicelibrary.SystemLibrary.CONSTANT.TOUCH_SENSITIVITY;

@RunWith(RobolectricTestRunner.class)
public class SystemLibraryTest {

	private final SystemLibrary system = new SystemLibrary();
	private final Control control = new Control();
	private boolean savedNavigationBarHide;
	private boolean savedHardKeyboardHidden;
	private int savedTouch;

	@Before
	public void saveDevice() {
		savedNavigationBarHide = control.getNavigationBarHide();
		savedHardKeyboardHidden = control.getHardKeyboardHidden();
		savedTouch = control.getTouchSensitivityValue();
	}

	@After
	public void restoreDevice() {
		control.setNavigationBarHide(savedNavigationBarHide);
		control.setHardKeyboardHidden(savedHardKeyboardHidden);
		control.setTouchSensitivityValue(savedTouch);
	}

	private static void device(String android, String image) {
		ShadowBuild.setVersionRelease(android);
		ReflectionHelpers.setStaticField(Build.class, "DISPLAY", image);
	}

	@Test
	public void readsSerialAndModel() throws Exception {
		ReflectionHelpers.setStaticField(Build.class, "SERIAL", "S12345");
		ShadowBuild.setModel("IT-G600");
		assertEquals("S12345", system.getCASIOSerial());
		assertEquals("IT-G600", system.getModelName());
	}

	@Test
	public void turnsNavigationBarOffAndOn() throws Exception {
		system.setNavigationBarState(false);
		assertFalse(system.getNavigationBarState());
		assertTrue(control.getNavigationBarHide());
		system.setNavigationBarState(true);
		assertTrue(system.getNavigationBarState());
	}

	@Test
	public void switchesHardwareKeyboardOnSupportedImages() throws Exception {
		String[][] supported = { { "9", "60.09.01" }, { "9", "65.10.00" }, { "11", "70.00.00" } };
		for (String[] version : supported) {
			device(version[0], version[1]);
			system.setHardwareKeyboardSetting(false);
			assertFalse(system.getHardwareKeyboardSetting());
			system.setHardwareKeyboardSetting(true);
			assertTrue(version[1], system.getHardwareKeyboardSetting());
		}
	}

	@Test
	public void leavesHardwareKeyboardAloneOnOtherImages() throws Exception {
		control.setHardKeyboardHidden(false);
		// 65.05 is above 60.09 but is held to the 65.09 threshold.
		String[][] unsupported = { { "9", "60.08.00" }, { "9", "65.05.00" }, { "10", "60.09.00" } };
		for (String[] version : unsupported) {
			device(version[0], version[1]);
			system.setHardwareKeyboardSetting(false);
			assertFalse(control.getHardKeyboardHidden());
			assertFalse(version[1], system.getHardwareKeyboardSetting());
		}
	}

	@Test
	public void setsTouchSensitivityOnSupportedImages() throws Exception {
		device("9", "66.02.00");
		system.setTouchSensitivity(TOUCH_SENSITIVITY.WET_TOUCH_2);
		assertEquals(TOUCH_SENSITIVITY.WET_TOUCH_2, system.getTouchSensitivity());
		system.setTouchSensitivity(99);
		assertEquals(TOUCH_SENSITIVITY.WET_TOUCH_2, system.getTouchSensitivity());

		device("9", "61.01.00");
		system.setTouchSensitivity(TOUCH_SENSITIVITY.COTTON_GLOVE_TOUCH);
		assertEquals(-1, system.getTouchSensitivity());
		assertEquals(TOUCH_SENSITIVITY.WET_TOUCH_2, control.getTouchSensitivityValue());
	}
}
