/*
 * Runs an item action on another agenda item: the name path is resolved from the current scope,
 * and the wrapped action fires with that item as scope.
 */
package laser.juliette.janus.engine.parser;

import laser.juliette.ams.AgendaItem;

public class IndirectItemAction
	extends ItemAction
{
	private CompoundAccessor name;
	private ItemAction action;
	
	IndirectItemAction(CompoundAccessor name, ItemAction action) {
		this.name = name;
		this.action = action;
	}
	
	@Override
	void fire(RuleContext context) throws Exception {
		AgendaItem item = (AgendaItem) name.get(context);
		action.fire(new RuleContext(item, context, false));
	}
}
