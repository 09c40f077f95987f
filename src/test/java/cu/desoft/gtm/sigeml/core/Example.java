/*
 * Runs each library utility once and prints its output: date arithmetic and formatting, a Spanish
 * plural, class-name trimming, the byte encodings, and then entity attribute rendering. The
 * default locale and time zone are set first, because the printed dates depend on them. The entity
 * part needs a current FacesContext, so a MyFaces Test context is built and a descriptor map is
 * placed in application scope before EntitySupporterImpl reads it by EL name.
 */
package cu.desoft.gtm.sigeml.core;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.myfaces.test.mock.MockApplication;
import org.apache.myfaces.test.mock.MockExternalContext;
import org.apache.myfaces.test.mock.MockFacesContext;
import org.apache.myfaces.test.mock.MockHttpServletRequest;
import org.apache.myfaces.test.mock.MockHttpServletResponse;
import org.apache.myfaces.test.mock.MockServletContext;

import cu.desoft.gtm.sigeml.core.jsf.util.EntityAttributeDescriptor;
import cu.desoft.gtm.sigeml.core.util.CalendarUtils;
import cu.desoft.gtm.sigeml.core.util.StringUtils;
import cu.desoft.gtm.sigeml.core.util.UtilEncoder;
import cu.desoft.gtm.sigeml.core.util.entitysupport.impl.EntitySupporterImpl;

/**
 * Calls each class of the library once and prints the results. MyFaces Test stands in for the web
 * container that would hand in the FacesContext.
 */
public class Example {

	public static class Municipio {
		public String getNombre() {
			return "Playa";
		}

		public Date getFundado() {
			return CalendarUtils.getDate(1930, Calendar.MAY, 20);
		}

		public String getNotas() {
			return null;
		}
	}

	public static void main(String[] args) throws Exception {
		Locale.setDefault(new Locale("es", "ES"));
		TimeZone.setDefault(TimeZone.getTimeZone("America/Havana"));

		// Adding one month to 31 January changes this same Date to 29 February 2024, since the day
		// is clamped to the shorter leap-year month; from there to 10 March at the same hour is 10
		// whole days.
		Date fecha = CalendarUtils.getDate(2024, Calendar.JANUARY, 31, 8, 0, 0);
		CalendarUtils.add(fecha, Calendar.MONTH, 1);
		System.out.println("CalendarUtils: " + CalendarUtils.getFormattedDate(fecha) + ", "
				+ CalendarUtils.getDateDiff(Calendar.DATE, fecha, CalendarUtils.getDate(2024, Calendar.MARCH, 10, 8, 0))
				+ " días hasta el 10 de marzo");
		System.out.println("StringUtils: " + StringUtils.convertirAPlural("ciudad") + ", "
				+ StringUtils.getSubStringLastOccurrence(Municipio.class.getName(), "$"));
		byte[] bytes = "Señal".getBytes(StandardCharsets.UTF_8);
		System.out.println("UtilEncoder: " + UtilEncoder.codificaBytesEnvioGet(bytes) + ", "
				+ UtilEncoder.codificaBase64(bytes) + " -> "
				+ new String(UtilEncoder.decodificaBase64(UtilEncoder.codificaBase64(bytes)), StandardCharsets.UTF_8));

		MockExternalContext external = new MockExternalContext(new MockServletContext(), new MockHttpServletRequest(),
				new MockHttpServletResponse());
		// The constructor makes this context the current instance, which is how
		// getAttributesAsString finds it without a context argument.
		new MockFacesContext(external).setApplication(new MockApplication());
		List<EntityAttributeDescriptor> municipio = List.of(new EntityAttributeDescriptor("nombre", "Nombre", null),
				new EntityAttributeDescriptor("fundado", "Fundado", null), new EntityAttributeDescriptor("notas",
						"Notas", null));
		external.getApplicationMap().put("descriptores", Collections.singletonMap("Municipio", municipio));
		EntitySupporterImpl supporter = new EntitySupporterImpl();
		// Computed before printing, since MockPropertyResolver writes its debug lines to stdout.
		String conNombres = supporter.getAttributesAsString("descriptores", "Municipio", new Municipio(), true, "; ");
		String sinNombres = supporter.getAttributesAsString("descriptores", "Municipio", new Municipio(), false, " | ");
		Object lista = supporter.getAttributesAsList("descriptores", "Municipio", new Municipio());
		System.out.println("\nEntitySupporter: " + conNombres + "\nEntitySupporter: " + sinNombres
				+ "\nEntitySupporter: " + lista);
	}
}
