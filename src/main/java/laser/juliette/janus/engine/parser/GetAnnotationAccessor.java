/*
 * Reads an annotation of the scope's AgendaItem; the name argument is evaluated in the same
 * context and must yield a String.
 */
package laser.juliette.janus.engine.parser;

import laser.juliette.ams.AgendaItem;

public class GetAnnotationAccessor
	extends AnnotationAccessor
{
	private Argument name;
	
	GetAnnotationAccessor(Argument name) {
		this.name = name;
	}
	
	@Override
	Object get(RuleContext context) throws Exception {
		AgendaItem item = (AgendaItem) context.getScope();
		return item.getAnnotation((String) name.get(context));
	}
}
