package cu.desoft.gtm.sigeml.core.util;

import java.text.Collator;

public class StringUtils {

	private static final Collator collator = Collator.getInstance();

	public static int compare(String source, String target) {
		return compare(source, target, Collator.PRIMARY);
	}

	/**
	 * The collator is shared, so its strength is reset on each call before comparing, and calls
	 * are synchronized so that another thread cannot change it in between.
	 */
	public static synchronized int compare(String source, String target, int strength) {
		collator.setStrength(strength);
		return collator.compare(source, target);
	}

	/**
	 * When sep is absent, lastIndexOf gives -1 and the whole string is returned. Only one
	 * character past the match is skipped.
	 */
	public static String getSubStringLastOccurrence(String str, String sep) {
		if (str != null) {
			return str.substring(str.lastIndexOf(sep) + 1);
		}
		return "";
	}

	/* Convierte la palabra en Plural en español. */
	public static String convertirAPlural(String s) {
		if (s == null) {
			return null;
		}
		if (s.equals("")) {
			return "";
		}

		switch (s.charAt(s.length() - 1)) {
			case 'a':
			case 'e':
			case 'i':
			case 'o':
			case 'u':
			case 'á':
			case 'é':
			case 'í':
			case 'ó':
			case 'ú':
				return s + "s";
			default:
				return s + "es";
		}

	}
}
