/*
 * Reads an annotation from the agenda item in scope, climbing to parent items until one holds it;
 * the annotation name is evaluated from the argument at each level.
 */
package laser.juliette.janus.engine.parser;

import laser.juliette.ams.AgendaItem;
import laser.juliette.ams.UnknownAnnotation;

public class LookupAnnotationAccessor extends AnnotationAccessor {
  private Argument name;

  LookupAnnotationAccessor(Argument name) {
    this.name = name;
  }
  
  Object get(RuleContext context) throws Exception {
    AgendaItem ai = (AgendaItem)context.getScope();
    return recursiveGet(ai, context);
  }
  
  private Object recursiveGet(AgendaItem ai, RuleContext context) throws Exception {
    try {
      return ai.getAnnotation((String)name.get(context));
    } catch (UnknownAnnotation unknownAnnotation) {
      if (ai.getParent() != null) {
        return recursiveGet(ai.getParent(), context);
      } else {
        // Reached only at the topmost item, so the lookup fails only when no ancestor has the
        // annotation.
        throw unknownAnnotation;
      }
    }
  }
}
