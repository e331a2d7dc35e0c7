/*
 * Turns a hardware scanner read into a result holding a barcode type code, the raw bytes and a
 * flag for a read that held several codes, and serializes it to JSON. The first fromScanner
 * fetches the read and picks the separator, then hands off to the second, which drops empty reads
 * and unusable unknown-type reads.
 */
package jp.co.galmemex.biz.util.poweruptool.casioITG600poweruptool.scan;

import android.util.Base64;

import java.util.regex.Pattern;

import jp.dradania.ht.devicelibrary.ScannerLibrary;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanResult {
    public static ScanResult fromScanner(ScannerLibrary scanner) {
        ScannerLibrary.ScanResult scanResult = new ScannerLibrary.ScanResult();
        // Only a zero return is treated as a successful read; any other status gives null.
        if (scanner.getScanResult(scanResult) == 0) {
            // Only trigger key mode 3 passes the scanner's delimiter as the separator; every other
            // mode passes an empty string, so the read is treated as one code.
            return fromScanner(
                scanResult,
                scanner.getTriggerKeyMode() == 3 ?
                Character.toString((char)scanner.getDelimiter()) : "");
        } else {
            return null;
        }
    }

    public static ScanResult fromScanner(ScannerLibrary.ScanResult scanResult, String sep) {
        // データが無ければ何もしない

        if(scanResult.value == null || scanResult.value.length == 0) {
            return null;
        }

        boolean continuous = sep.equals("");

        // Symbology IDs outside the conversion table map to -1.
        int readerType = convertAimToBarcodeType (scanResult.symbologyID);
        // With an empty sep the whole value is one code; a given sep is matched literally.
        String[] codeStrings = continuous ? new String[] { new String(scanResult.value) }
                : new String(scanResult.value).split(Pattern.quote(sep));

        // An unknown type is still kept when the read splits into several codes, so a multi-code
        // result may carry type -1.
        if(readerType == -1 && codeStrings.length <= 1) {
            // 読取コードが不明で、コードが1つ以下の場合は無視する
            return null;
        }

        // For example, value "A,B" with separator "," splits into two strings, so multi is true;
        // with an empty separator it is always false.
        boolean multi = !continuous && codeStrings.length > 1;

        // The split strings are only counted: the result keeps the whole unsplit value.
        return new ScanResult(readerType, scanResult.value, multi);
    }

    public ScanResult(int barcodeType, byte[] rawData, boolean mutliCode) {
        this.barcodeType = barcodeType;
        this.rawData = rawData;
        this.mutliCode = mutliCode;
    }

    public JSONObject toJSON() {
        try {
            JSONObject result = new JSONObject();
            result.put("type", String.valueOf(barcodeType));
            // Decodes with the platform default charset, while "rawdata" keeps the exact bytes.
            result.put("data", new String(rawData));
            result.put("rawdata", Base64.encodeToString(rawData, Base64.DEFAULT));
            return result;
        } catch (JSONException e) {
            // If a put fails, the caller gets an empty object instead of an exception.
            return new JSONObject();
        }
    }

    public final int barcodeType;
    public final byte[] rawData;
    public final boolean mutliCode;

    /**
     * AIM Code から当社規定の値へ変換
     * @param	symbologyID	AIM Code
     * @return	変換した値を返す
     */
    private static int convertAimToBarcodeType(int symbologyID)
    {
        // AIMコードから規定のコードへ変換する
        if(symbologyID == 10)			return 1;
        else if(symbologyID == 11)		return 2;
        else if(symbologyID == 23)		return 3;
        else if(symbologyID == 22)		return 4;
        else if(symbologyID == 1)		return 5;
        else if(symbologyID == 15)		return 9;
        else if(symbologyID == 16)		return 10;
        else if(symbologyID == 4)		return 11;
        else if(symbologyID == 7)		return 12;
        else if(symbologyID == 6)		return 13;
        else if(symbologyID == 2)		return 14;
        else if(symbologyID == 5)		return 15;
        else if(symbologyID == 19)		return 16;
        else if(symbologyID == 21)		return 17;
        else if(symbologyID == 13)		return 18;
        else if(symbologyID == 3)		return 20;
        else if(symbologyID == 8)		return 21;
        else if(symbologyID == 14)		return 22;
        else if(symbologyID == 12)		return 23;
        else if(symbologyID == 17)		return 24;
        else if(symbologyID == 20)		return 25;
        else if(symbologyID == 9)		return 26;
        else if(symbologyID == 18)		return 27;
        else return -1;
    }
}
