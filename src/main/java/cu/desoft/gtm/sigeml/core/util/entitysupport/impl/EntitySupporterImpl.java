/*
 * Renders attributes of an object as text with JSF: a named value binding holds a map from class
 * name to attribute descriptors, and each descriptor's expression is evaluated against the object
 * after it is bound under the EXPRESSION name. getAttributesAsString and getAttributesAsList both
 * walk that descriptor list and call getAttributeAsString for every entry, so each value goes
 * through the same Date formatting, converter and null handling.
 */
package cu.desoft.gtm.sigeml.core.util.entitysupport.impl;

import cu.desoft.gtm.sigeml.core.jsf.util.EntityAttributeDescriptor;
import cu.desoft.gtm.sigeml.core.jsf.util.FacesBeanUtil;
import cu.desoft.gtm.sigeml.core.util.CalendarUtils;
import cu.desoft.gtm.sigeml.core.util.entitysupport.EntitySupporter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

import org.apache.commons.collections.keyvalue.DefaultMapEntry;

public class EntitySupporterImpl implements EntitySupporter {

	protected static final String EXPRESSION = "entitySupporterExpression";

	@SuppressWarnings("unchecked")
	private List<EntityAttributeDescriptor> getEntityAttributes(String descriptorName, String className) {
		Map<String, List<EntityAttributeDescriptor>> map = (Map<String, List<EntityAttributeDescriptor>>) FacesBeanUtil
				.getValueBinding(descriptorName);
		// Returns null when className has no entry in the map.
		return map.get(className);
	}

	@Override
	public String getAttributeAsString(FacesContext context, EntityAttributeDescriptor descriptor, Object object) {
		// The object must be bound under EXPRESSION first, because the parsed expression reads it
		// through that name; each call overwrites the previous binding.
		FacesBeanUtil.setValueBinding(EXPRESSION, object);
		Object result = FacesBeanUtil.getValueBinding(descriptor.getParsedExpression(EXPRESSION));
		// Dates are turned into the long date text before any converter runs, so a converter then
		// receives that String.
		if (result instanceof Date) {
			result = CalendarUtils.getFormattedDate((Date) result);
		}
		if (descriptor.getConverter() != null) {
			Converter converter = context.getApplication().createConverter(descriptor.getConverter());
			if (converter != null) {
				result = converter.getAsString(context, null, result);
			}
		}

		// A null value, from the expression or the converter, is shown as "-".
		return result != null ? result.toString() : "-";
	}

	@Override
	public String getAttributesAsString(String descriptorName, String className, Object object,
			Boolean incluirNombreCampo, String separador) {

		List<EntityAttributeDescriptor> attributesList = getEntityAttributes(descriptorName, className);

		StringBuilder result = new StringBuilder(2000);
		// For descriptors Name and Age with separator ", " this yields "Name: X, Age: 3".
		if (incluirNombreCampo) {
			for (EntityAttributeDescriptor descriptor : attributesList) {
				result.append(descriptor.getDescription());
				result.append(": ");
				result.append(getAttributeAsString(FacesBeanUtil.getFacesContext(), descriptor, object));
				result.append(separador);
			}
		} else {
			// Without field names, only the values are written.
			for (EntityAttributeDescriptor descriptor : attributesList) {
				result.append(getAttributeAsString(FacesBeanUtil.getFacesContext(), descriptor, object));
				result.append(separador);
			}
		}

		// Drops the separator added after the last attribute; no attributes give "".
		return result.substring(0, Math.max(0, result.length() - separador.length()));
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Map.Entry<String, String>> getAttributesAsList(String descriptorName, String className, Object object) {

		List<EntityAttributeDescriptor> listaAtributos = getEntityAttributes(descriptorName, className);
		List<Map.Entry<String, String>> valuesList = new ArrayList<Map.Entry<String, String>>(listaAtributos.size());

		for (EntityAttributeDescriptor descriptor : listaAtributos) {

			valuesList.add(new DefaultMapEntry(descriptor.getDescription(), getAttributeAsString(FacesBeanUtil
					.getFacesContext(), descriptor, object)));

		}
		return valuesList;

	}

}
