/*
 * Stand-in for the device's SDK, which no registry serves: the device's barcode scanner, with the
 * members that ScannerLibrary calls and decode(), which presents a read as a trigger pull would.
 * Every instance shares the one scanner's last read, trigger mode and delimiter.
 */
package device.sdk;

public class Scanner {

	private static byte[] sDecodeData;
	private static int sSymbologyID;
	private static int sTriggerMode;
	private static int sDelimiter = ',';

	/**
	 * A trigger pull: keeps data as the last read with its AIM symbology id. Null data is a pull
	 * that read nothing.
	 */
	public void decode(byte[] data, int symbologyID) {
		sDecodeData = data;
		sSymbologyID = symbologyID;
	}

	/**
	 * The last read, or null when nothing was read.
	 */
	public byte[] getDecodeData() {
		return sDecodeData;
	}

	public int getSymbologyID() {
		return sSymbologyID;
	}

	public int getTriggerMode() {
		return sTriggerMode;
	}

	public int getDelimiter() {
		return sDelimiter;
	}
}
