/*
 * Starts the agenda item that is the rule context's scope.
 */
package laser.juliette.janus.engine.parser;

import laser.juliette.ams.AgendaItem;

public class StartAction extends ItemAction {
  void fire(RuleContext context) throws Exception {
    AgendaItem ai = (AgendaItem)context.getScope();
    ai.start();
  }
}
