/*
 * Checks how EntitySupporterImpl renders an entity's attributes under a MyFaces Test context. It
 * first renders one attribute at a time, with the default date format, a registered converter, or
 * the - placeholder for null. It then renders a whole descriptor list as labelled or plain text
 * and as label-value entries. Each test gets a fresh context whose request map holds the
 * descriptor lists keyed by entity class name.
 */
package cu.desoft.gtm.sigeml.core.util.entitysupport.impl;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

import org.apache.myfaces.test.mock.MockApplication;
import org.apache.myfaces.test.mock.MockExternalContext;
import org.apache.myfaces.test.mock.MockFacesContext;
import org.apache.myfaces.test.mock.MockHttpServletRequest;
import org.apache.myfaces.test.mock.MockHttpServletResponse;
import org.apache.myfaces.test.mock.MockServletContext;
import org.junit.Before;
import org.junit.Test;

import cu.desoft.gtm.sigeml.core.jsf.util.EntityAttributeDescriptor;
import cu.desoft.gtm.sigeml.core.util.CalendarUtils;

public class EntitySupporterImplTest {

	/**
	 * The public getters supply the property paths that the descriptors name; notas returns null
	 * to reach the placeholder.
	 */
	public static class Persona {
		public String getNombre() {
			return "Ana";
		}

		public Date getNacido() {
			return CalendarUtils.getDate(2024, Calendar.FEBRUARY, 29, 10, 0);
		}

		public String getNotas() {
			return null;
		}
	}

	/** Accepts the null component that EntitySupporterImpl passes. */
	public static class Mayusculas implements Converter {
		public Object getAsObject(FacesContext context, UIComponent component, String value) {
			return value;
		}

		public String getAsString(FacesContext context, UIComponent component, Object value) {
			return value.toString().toUpperCase();
		}
	}

	private static final EntityAttributeDescriptor NOMBRE = new EntityAttributeDescriptor("nombre", "Nombre", null);

	private static final EntityAttributeDescriptor NACIDO = new EntityAttributeDescriptor("nacido", "Nacido", null);

	private static final EntityAttributeDescriptor NOTAS = new EntityAttributeDescriptor("notas", "Notas", null);

	private final EntitySupporterImpl supporter = new EntitySupporterImpl();

	private MockFacesContext context;

	@Before
	public void startFaces() {
		Locale.setDefault(new Locale("es", "ES"));
		TimeZone.setDefault(TimeZone.getTimeZone("America/Havana"));
		MockExternalContext external = new MockExternalContext(new MockServletContext(), new MockHttpServletRequest(),
				new MockHttpServletResponse());
		// Constructing the mock makes it the current FacesContext, which the methods that take
		// only an EL name rely on.
		context = new MockFacesContext(external);
		context.setApplication(new MockApplication());
		// Registered by id, so a descriptor can name this converter as mayusculas.
		context.getApplication().addConverter("mayusculas", Mayusculas.class.getName());
		// The key is the binary class name, which contains $, and it must match the entity name
		// passed to the methods exactly.
		Map<String, List<EntityAttributeDescriptor>> descriptores = Collections.singletonMap(Persona.class.getName(),
				Arrays.asList(NOMBRE, NACIDO, NOTAS));
		external.getRequestMap().put("descriptores", descriptores);
	}

	@Test
	public void rendersOneAttribute() {
		Persona ana = new Persona();
		assertEquals("Ana", supporter.getAttributeAsString(context, NOMBRE, ana));
		// A Date with no converter is shown as the long Spanish date, without its time.
		assertEquals("jueves, 29 de febrero de 2024", supporter.getAttributeAsString(context, NACIDO, ana));
		assertEquals("ANA", supporter.getAttributeAsString(context, new EntityAttributeDescriptor("nombre", "Nombre",
				"mayusculas"), ana));
		assertEquals("-", supporter.getAttributeAsString(context, NOTAS, ana));
	}

	@Test
	public void rendersAllAttributesWithOrWithoutNames() {
		// Each pair is a label, a colon and a value, joined by the separator with none at the end.
		assertEquals("Nombre: Ana; Nacido: jueves, 29 de febrero de 2024; Notas: -", supporter.getAttributesAsString(
				"descriptores", Persona.class.getName(), new Persona(), true, "; "));
		assertEquals("Ana|jueves, 29 de febrero de 2024|-", supporter.getAttributesAsString("descriptores",
				Persona.class.getName(), new Persona(), false, "|"));
	}

	@Test
	public void listsAttributesInDescriptorOrder() {
		List<Map.Entry<String, String>> list = supporter.getAttributesAsList("descriptores", Persona.class.getName(),
				new Persona());
		// Entries keep the descriptor order and print as description=value.
		assertEquals("[Nombre=Ana, Nacido=jueves, 29 de febrero de 2024, Notas=-]", list.toString());
	}
}
