/*
 * Completes the agenda item that is the rule's current scope, which must be an AgendaItem.
 */
package laser.juliette.janus.engine.parser;

import laser.juliette.ams.AgendaItem;

public class CompleteAction
	extends ItemAction
{
	@Override
	void fire(RuleContext context) throws Exception {
		AgendaItem item = (AgendaItem) context.getScope();
		item.complete();
	}
}
