/*
 * Declares how an object's attributes are rendered as text: one attribute from its descriptor, or
 * every attribute listed for a class in a named descriptor set, either joined into one string or
 * as name/value pairs.
 */
package cu.desoft.gtm.sigeml.core.util.entitysupport;

import cu.desoft.gtm.sigeml.core.jsf.util.EntityAttributeDescriptor;

import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;

public interface EntitySupporter {

	public String getAttributeAsString(FacesContext context, EntityAttributeDescriptor descriptor, Object object);

	public String getAttributesAsString(String descriptorName, String className, Object object,
			Boolean incluirNombreCampo, String separador);
	
	public List<Map.Entry<String, String>> getAttributesAsList(String descriptorName, String className, Object object);
	

}
