/*
 * Stand-in for the outside process-definition library (laser.lj, laser.juliette.jul), which no
 * registry serves: a small in-memory replacement written from this project's calls.
 */
package laser.lj;

import java.util.List;

/**
 * A step of a process tree. Two steps are equal when they stand for the same step declaration.
 */
public interface Step {

	String getName();

	/**
	 * @return the step this one is a child of, or null at the root
	 */
	Step getParent();

	List<Step> getSubsteps() throws ResolutionException;

	List<Step> getReactions() throws ResolutionException;

	List<Step> getHandlers() throws ResolutionException;
}
