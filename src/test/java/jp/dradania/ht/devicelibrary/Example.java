package jp.dradania.ht.devicelibrary;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.sdk.Scanner;
import jp.co.galmemex.biz.util.poweruptool.casioITG600poweruptool.scan.ScanResult;
import jp.dradania.ht.devicelibrary.KeyLibrary.CONSTANT.KEYID;

/**
 * The library's example, run under Robolectric with: mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void run() throws Exception {
		// A trigger pull on the stand-in scanner reads an EAN-13 code (AIM symbology 10).
		new Scanner().decode("4901234567894".getBytes(), 10);
		System.out.println("scan: " + ScanResult.fromScanner(new ScannerLibrary()).toJSON());

		KeyLibrary keys = new KeyLibrary();
		keys.setUserKeyCode(KEYID.F1, KeyEvent.KEYCODE_ENTER);
		System.out.println("F1 now sends key code " + keys.getUserKeyCode(KEYID.F1));

		SystemLibrary system = new SystemLibrary();
		system.setNavigationBarState(false);
		System.out.println("navigation bar shown: " + system.getNavigationBarState());
	}
}
