package cu.desoft.gtm.sigeml.core.jsf.util;

import javax.faces.context.FacesContext;

/**
 * Static helpers over the current FacesContext: the value of an EL name, read or set through the
 * Application's value bindings.
 */
public abstract class FacesBeanUtil {

	public static FacesContext getFacesContext() {
		// Null when no Faces request is active on this thread, and the helpers below then throw
		// NullPointerException.
		return FacesContext.getCurrentInstance();
	}

	/**
	 * The value of #{name}.
	 */
	@SuppressWarnings("deprecation")
	public static Object getValueBinding(String name) {
		FacesContext context = getFacesContext();
		// Pass name without #{ }, for example usuario.nombre; it is wrapped here.
		return context.getApplication().createValueBinding("#{" + name + "}").getValue(context);
	}

	/**
	 * Sets the value of #{name}; an unknown top-level name lands in request scope.
	 */
	@SuppressWarnings("deprecation")
	public static void setValueBinding(String name, Object value) {
		FacesContext context = getFacesContext();
		context.getApplication().createValueBinding("#{" + name + "}").setValue(context, value);
	}
}
