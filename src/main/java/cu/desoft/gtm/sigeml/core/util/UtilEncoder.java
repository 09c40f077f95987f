/*
 * Turns byte arrays into strings and back in three ways: one char per byte, a decimal list that
 * starts with the byte count and puts "s" after every number, and Base64 through the sun.misc
 * encoder and decoder. Each decoding method reverses its encoding counterpart.
 */
package cu.desoft.gtm.sigeml.core.util;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

public class UtilEncoder {

	public static String codificaBytes(byte[] bytes) {
		String aux = "";

		for (byte element : bytes) {
			aux += (char) element;
		}

		return aux;
	}

	public static byte[] decodificaString(String cadena) {
		byte[] retorno = new byte[cadena.length()];

		for (int i = 0; i < cadena.length(); i++) {
			retorno[i] = (byte) cadena.charAt(i);
		}

		return retorno;
	}

	public static String codificaBytesEnvioGet(byte[] bytes) {
		String retorno = "";
		int cantidadbytes = bytes.length;
		// For {5, -3} this builds "2s5s-3s"; decodificaStringEnvioGet reads the leading count,
		// then that many numbers.
		retorno += cantidadbytes + "s";
		for (int i = 0; i < cantidadbytes; i++) {
			retorno += bytes[i] + "s";
		}

		return retorno;
	}

	public static byte[] decodificaStringEnvioGet(String cadena) {
		String temp = "";

		int posS = cadena.indexOf("s");
		temp = cadena.substring(0, posS);
		int cantidadBytes = Integer.parseInt(temp);
		byte[] retorno = new byte[cantidadBytes];
		for (int i = 0; i < cantidadBytes; i++) {
			cadena = cadena.substring(posS + 1, cadena.length());
			posS = cadena.indexOf("s");
			temp = cadena.substring(0, posS);
			retorno[i] = (byte) Integer.parseInt(temp);

		}

		return retorno;
	}

	public static String codificaBase64(byte[] bytes) {
		BASE64Encoder codificador = new BASE64Encoder();
		return codificador.encode(bytes);
	}

	public static byte[] decodificaBase64(String cadena) throws Exception {
		BASE64Decoder decodificador = new BASE64Decoder();
		return decodificador.decodeBuffer(cadena);
	}
}
