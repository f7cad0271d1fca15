/*
 * Matches when the scope's agenda item is in one of the listed states, its step is found by the
 * path in its process tree, and the guard holds.
 */
package laser.juliette.janus.engine.parser;

import java.util.Set;

import laser.juliette.ams.AgendaItem;
import laser.lj.Step;

public class ItemTrigger
	extends Trigger
{
	public enum StepState {
		posted,
		starting,
		started,
		completing,
		completed,
		terminating,
		terminated,
		optingout,
		optedout,
		retracted,
		cancelled,
		aborting,
		aborted
	}
	
	private String path;
	private Set<StepState> states;
	
	ItemTrigger(String path, Set<StepState> states, String guard) {
		super(guard);
		// strip the enclosing delimiters from the path expression
		this.path = path.substring(1, path.length() - 1);
		this.states = states;
	}
	
	@Override
	boolean matches(RuleContext context) throws Exception {
		if (context.getScope() instanceof AgendaItem) {
			AgendaItem item = (AgendaItem) context.getScope();
			Step step = item.getStep();
			Step root = getRoot(step);
			laser.lj.path.Process process = new laser.lj.path.Process(root);
			// The search starts at the root, so the path is resolved over the whole process.
			for (Step match : process.findAll(path)) {
				// The item's state text must equal a StepState name exactly, or valueOf throws
				// IllegalArgumentException.
				if (match.equals(step) && states.contains(StepState.valueOf(item.getState()))) {
					if (evaluateGuard(context)) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Follows parent links up to the step with no parent.
	 */
	private Step getRoot(Step step) {
		Step parent = step.getParent();
		if (parent == null)
			return step;
		return getRoot(parent);
	}
}
