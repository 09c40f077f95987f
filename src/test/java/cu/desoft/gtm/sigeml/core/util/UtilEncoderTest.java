/*
 * Round-trip checks for UtilEncoder's byte-per-character, GET-parameter and Base64 encodings.
 */
package cu.desoft.gtm.sigeml.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class UtilEncoderTest {

	private static final byte[] BYTES = { 0, 65, 127, -1, -128 };

	@Test
	public void bytesAsCharsAndBack() {
		assertEquals("A", UtilEncoder.codificaBytes(new byte[] { 65 }));
		assertArrayEquals(BYTES, UtilEncoder.decodificaString(UtilEncoder.codificaBytes(BYTES)));
	}

	@Test
	public void bytesForGetParameterAndBack() {
		// The GET form starts with the byte count, 2, and ends each number with s.
		assertEquals("2s5s-1s", UtilEncoder.codificaBytesEnvioGet(new byte[] { 5, -1 }));
		assertArrayEquals(BYTES, UtilEncoder.decodificaStringEnvioGet(UtilEncoder.codificaBytesEnvioGet(BYTES)));
	}

	@Test(expected = StringIndexOutOfBoundsException.class)
	public void getParameterWithoutSeparatorThrows() {
		// A string with no s separator throws instead of decoding to nothing.
		UtilEncoder.decodificaStringEnvioGet("5");
	}

	@Test
	public void base64AndBack() throws Exception {
		byte[] hola = "Hola, señor".getBytes(StandardCharsets.UTF_8);
		// Decoding the expected Base64 text must give back the same UTF-8 bytes.
		assertEquals("SG9sYSwgc2XDsW9y", UtilEncoder.codificaBase64(hola));
		assertArrayEquals(hola, UtilEncoder.decodificaBase64("SG9sYSwgc2XDsW9y"));
	}
}
