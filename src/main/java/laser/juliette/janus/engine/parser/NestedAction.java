/*
 * Action that collects the agenda items chosen by the current state's filter, then, for each item
 * whose trigger matches, fires the nested try-action with that item as both scope and root scope.
 */
package laser.juliette.janus.engine.parser;

import java.util.Set;

import laser.juliette.ams.AgendaItem;

public class NestedAction extends Action {
  private ItemTrigger trigger;
  private TryAction action;

  NestedAction(ItemTrigger trigger, TryAction action) {
    this.trigger = trigger;
    this.action = action;
  }

  void fire(RuleContext context) throws Exception {
    Set<AgendaItem> aiset = context.getStateContext().getFilter().collect(context.getStateContext().getParameters());
    for (AgendaItem ai : aiset) {
      RuleContext rc = new RuleContext(ai, context, true);
      if (trigger.matches(rc)) {
        action.fire(rc);
      }
    }
  }
}
