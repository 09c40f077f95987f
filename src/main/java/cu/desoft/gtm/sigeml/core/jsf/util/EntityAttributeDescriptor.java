package cu.desoft.gtm.sigeml.core.jsf.util;

/**
 * One attribute of an entity class to show: its property path on the entity (such as
 * provincia.nombre), its label and a JSF converter id, or null.
 */
public class EntityAttributeDescriptor {

	private final String expr;

	private final String description;

	private final String converter;

	public EntityAttributeDescriptor(String expr, String description, String converter) {
		this.expr = expr;
		this.description = description;
		this.converter = converter;
	}

	public String getDescription() {
		return description;
	}

	public String getConverter() {
		return converter;
	}

	/**
	 * The attribute's path under the name the entity is bound to.
	 */
	public String getParsedExpression(String name) {
		// For name entidad and expr provincia.nombre this gives entidad.provincia.nombre; a null
		// name becomes the text null.
		return name + "." + expr;
	}
}
