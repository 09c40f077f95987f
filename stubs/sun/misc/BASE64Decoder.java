/*
 * Stand-in for the JDK 8 class sun.misc.BASE64Decoder, which JDK 9 and later removed. Only the
 * member UtilEncoder calls; the work is handed to java.util.Base64's MIME decoder.
 */
package sun.misc;

import java.util.Base64;

public class BASE64Decoder {

	/**
	 * Unlike the JDK class, declares no IOException.
	 */
	public byte[] decodeBuffer(String cadena) {
		return Base64.getMimeDecoder().decode(cadena);
	}
}
