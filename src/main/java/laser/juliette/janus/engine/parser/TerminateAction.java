/*
 * Terminates the agenda item in scope with a one-element set holding an exception object built
 * from the rule context; that object must be Serializable.
 */
package laser.juliette.janus.engine.parser;

import java.io.Serializable;
import java.util.HashSet;

import laser.juliette.ams.AgendaItem;

public class TerminateAction extends ItemAction {
  private InstanceConstructor exception;

  TerminateAction(InstanceConstructor exception) {
    this.exception = exception;
  }

  void fire(RuleContext context) throws Exception {
    AgendaItem ai = (AgendaItem)context.getScope();
    HashSet<Serializable> exceptions = new HashSet<Serializable>();
    exceptions.add((Serializable)exception.create(context));
    ai.terminate(exceptions);
  }
}
