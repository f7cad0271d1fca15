/*
 * Chains accessors into a path: each step runs against a context whose scope is the previous
 * step's result, starting from the caller's scope.
 */
package laser.juliette.janus.engine.parser;

import java.util.List;

public class CompoundAccessor
	extends Accessor
{
	private List<Accessor> list;
	
	CompoundAccessor(List<Accessor> list) {
		this.list = list;
	}
	
	List<Accessor> getList() {
		return list;
	}
	
	@Override
	Object get(RuleContext context) throws Exception {
		Object value = context.getScope();
		for (Accessor accessor : list) {
			RuleContext working  = new RuleContext(value,
				context, false);
			value = accessor.get(working);
		}
		return value;
	}
	
	@Override
	void set(Object value, RuleContext context) throws Exception {
		Object object = context.getScope();
		// Every step but the last only reads, to reach the object that owns the target; the list
		// needs at least one accessor.
		for (Accessor accessor :
			list.subList(0, list.size() - 1)) {
			RuleContext working  = new RuleContext(object,
					context, false);
			object = accessor.get(working);
		}
		
		Accessor accessor = list.get(list.size() - 1);
		accessor.set(value, new RuleContext(object, context, false));
	}
}
