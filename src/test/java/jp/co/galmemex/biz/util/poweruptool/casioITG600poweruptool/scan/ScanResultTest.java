package jp.co.galmemex.biz.util.poweruptool.casioITG600poweruptool.scan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import device.sdk.Scanner;
import jp.dradania.ht.devicelibrary.ScannerLibrary;

@RunWith(RobolectricTestRunner.class)
public class ScanResultTest {

	private final Scanner scanner = new Scanner();

	@After
	public void clearScanner() {
		scanner.decode(null, 0);
		triggerMode(0);
	}

	private static void triggerMode(int mode) {
		ReflectionHelpers.setStaticField(Scanner.class, "sTriggerMode", mode);
	}

	@Test
	public void readsOneCodeAsTypeAndJson() throws Exception {
		byte[] code = "4901234567894".getBytes();
		scanner.decode(code, 10);
		ScanResult result = ScanResult.fromScanner(new ScannerLibrary());
		assertEquals(1, result.barcodeType);
		assertArrayEquals(code, result.rawData);
		assertFalse(result.mutliCode);

		JSONObject json = result.toJSON();
		assertEquals("1", json.getString("type"));
		assertEquals("4901234567894", json.getString("data"));
		assertArrayEquals(code, Base64.decode(json.getString("rawdata"), Base64.DEFAULT));
	}

	@Test
	public void splitsCodesByDelimiterInTriggerMode3() {
		scanner.decode("A1,B2".getBytes(), 4);
		assertFalse(ScanResult.fromScanner(new ScannerLibrary()).mutliCode);

		triggerMode(3);
		ScanResult result = ScanResult.fromScanner(new ScannerLibrary());
		assertEquals(11, result.barcodeType);
		assertTrue(result.mutliCode);
	}

	@Test
	public void givesNullWhenNothingOrOneUnknownCodeIsRead() {
		assertNull(ScanResult.fromScanner(new ScannerLibrary()));

		triggerMode(3);
		scanner.decode("A1".getBytes(), 99);
		assertNull(ScanResult.fromScanner(new ScannerLibrary()));
		scanner.decode("A1,B2".getBytes(), 99);
		assertEquals(-1, ScanResult.fromScanner(new ScannerLibrary()).barcodeType);
	}
}
