/*
 * Sets an annotation on the agenda item in scope, with name and value both evaluated from the rule
 * context; the value must be Serializable.
 */
package laser.juliette.janus.engine.parser;

import java.io.Serializable;

import laser.juliette.ams.AgendaItem;

public class SetAction extends ItemAction {
  private Argument name;
  private Argument value;

  SetAction(Argument name, Argument value) {
    this.name = name;
    this.value = value;
  }

  void fire(RuleContext context) throws Exception {
    AgendaItem ai = (AgendaItem)context.getScope();
    ai.setAnnotation((String)name.get(context), (Serializable)value.get(context));
  }
}
