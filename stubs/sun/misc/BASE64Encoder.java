/*
 * Stand-in for the JDK 8 class sun.misc.BASE64Encoder, which JDK 9 and later removed. Only the
 * member UtilEncoder calls; the work is handed to java.util.Base64's MIME encoder.
 */
package sun.misc;

import java.util.Base64;

public class BASE64Encoder {

	public String encode(byte[] bytes) {
		return Base64.getMimeEncoder().encodeToString(bytes);
	}
}
