package jp.dradania.ht.devicelibrary;

import device.sdk.Scanner;

/**
 * Reads the device's scanner: the last decoded barcode, the trigger mode and the delimiter.
 */
public class ScannerLibrary {

	public static class ScanResult {
		public byte[] value;
		public int symbologyID;
	}

	private Scanner mScanner;

	/**
	 * Created on first use and reused for every later call on this instance.
	 */
	private Scanner getScanner() {
		if (mScanner == null) {
			mScanner = new Scanner();
		}
		return mScanner;
	}

	/**
	 * Fills result with the last read and returns 0, or returns -1 when nothing was read.
	 */
	public int getScanResult(ScanResult result) {
		byte[] data = getScanner().getDecodeData();
		if (data == null) {
			return -1;
		}
		result.value = data;
		result.symbologyID = getScanner().getSymbologyID();
		return 0;
	}

	public int getTriggerKeyMode() {
		return getScanner().getTriggerMode();
	}

	public int getDelimiter() {
		return getScanner().getDelimiter();
	}
}
