/*
 * Checks StringUtils under a Spanish default locale: collator comparison, the text after the last
 * separator, and Spanish plurals.
 */
package cu.desoft.gtm.sigeml.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.text.Collator;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

public class StringUtilsTest {

	@BeforeClass
	public static void setLocale() {
		Locale.setDefault(new Locale("es", "ES"));
	}

	@Test
	public void comparesByCollation() {
		// The default comparison ignores accents and case, so the two words are equal; tertiary
		// strength tells them apart.
		assertEquals(0, StringUtils.compare("Árbol", "arbol"));
		assertNotEquals(0, StringUtils.compare("Árbol", "arbol", Collator.TERTIARY));
	}

	@Test
	public void takesTextAfterLastSeparator() {
		assertEquals("Provincia", StringUtils.getSubStringLastOccurrence("cu.desoft.Provincia", "."));
		// Without the separator the whole string comes back, and null gives an empty string.
		assertEquals("Provincia", StringUtils.getSubStringLastOccurrence("Provincia", "."));
		assertEquals("", StringUtils.getSubStringLastOccurrence(null, "."));
	}

	@Test
	public void makesSpanishPlurals() {
		assertEquals("casas", StringUtils.convertirAPlural("casa"));
		assertEquals("papeles", StringUtils.convertirAPlural("papel"));
		// Null and empty input are returned as they are.
		assertNull(StringUtils.convertirAPlural(null));
		assertEquals("", StringUtils.convertirAPlural(""));
	}
}
