package laser.lj.path;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import laser.lj.ResolutionException;
import laser.lj.Step;

/**
 * Represents a qualified name to be used for searching through
 * a Process tree.  An instance of this class can be either a 
 * concrete name or a partially-expanded expression.  It cannot
 * be executed unless it had been invoked directly on a Process
 * instance, such as
 * 
 * <pre>
 *     QualifiedName expression = process.createQualifiedName("/foo/bar")
 *     expression.find()
 * </pre>
 * 
 */
public class LoggingQualifiedName {
	
	/**
	 * Token list built by Process.createQualifiedName; findAll reads it left to right and never
	 * changes it.
	 */
	private LinkedList<String> tokens;
	private Process process;
	@SuppressWarnings("unused")
	private int index;
	@SuppressWarnings("unused")
	private Axis subspace;

	/**
	 * Names the various kinds of axes currently supported.
	 * 
	 * 
	 */
	public enum Axis {

		/**
		 * Select from among all handlers sub-steps on this step.
		 */
		handlers,
		
		/**
		 * Select from among all sub-steps on this step 
		 * except the reactions and handlers.
		 */
		substeps,
		
		/**
		 * Select from among all reactions on this step.
		 */
		reactions,
		
		/**
		 * Select from among all children of this step, including handlers and reactions
		 */
		child
	}
	
	/**
	 * @param tokens
	 * @param process
	 */
	LoggingQualifiedName(LinkedList<String> tokens, Process process) {
		this.tokens = tokens;
		this.process = process;
	}
	
	LinkedList<String> getTokens() {
		return tokens;
	}

	/**
	 * Returns the process.
	 * @return the process
	 */
	public Process getProcess() {
		return process;
	}
	
	public String toString(){
		String result = "";
		for (String token : this.tokens){
			result += token;
		}
		return result;
	}
	
	public class QualifiedNameProbe {
	    public LinkedList<String> getTokens()
	    {
	        return LoggingQualifiedName.this.getTokens();
	    }
	}
	
	/**
	 * Evaluates the tokens against the process tree. Slash, dot, "//", axis and ".." tokens only
	 * change state; a name or wildcard token runs one recursiveSearch and then resets levels,
	 * index and axis.
	 */
	@SuppressWarnings("empty-statement")
	public Set<Step> findAll() throws ResolutionException {
		HashSet<Step> currentNodes = new HashSet<Step>() ;
		int currentIndex = 0;
		int levels = 1;
		Axis axis = Axis.child;
		String desired = "";
		int index = -1;
		String currentToken;
		
		/**
		 * used if the current token does not result in a step check
		 */
		boolean delay = false;
		boolean includeRoot = false;
		
		
		// At least one token is required; the first decides whether the path is absolute or
		// relative.
		currentToken = tokens.get(currentIndex);
		currentIndex++;
		if (currentToken.equals("/")){
			currentToken = tokens.get(currentIndex);
			currentIndex++;
			// An absolute path must name the root, or use "*", as its first step; otherwise
			// nothing matches.
			if (process.new ProcessProbe().getRoot().getName().equals(currentToken) || currentToken.equals("*")){
				currentNodes.add(process.new ProcessProbe().getRoot());
			} else {
				return new HashSet<Step>();
			}
		} else {
			if (currentToken.equals("//")){
				// A leading "//" finds the name that follows at any depth, as a relative first name
				// is found.
				currentToken = tokens.get(currentIndex);
				currentIndex++;
			}
			HashSet<Step> initial = new HashSet<Step>();
			initial.add(process.new ProcessProbe().getRoot());
			// A relative first name is matched at any depth, the root included, because levels -1
			// never counts down to 0.
			if (tokens.size() > currentIndex && tokens.get(currentIndex).contains("[")){
				// The first name's index, as for any later name.
				index = Integer.parseInt(tokens.get(currentIndex).replace('[', ' ').replace(']', ' ').trim());
				currentIndex++;
			}
			currentNodes = recursiveSearch(initial, currentToken, new HashSet<Step>(), -1, true, Axis.child, index);
			index = -1;
		}
		
		//while there are more tokens
		while (currentIndex < tokens.size()){
			
			
			currentToken = tokens.get(currentIndex);
			currentIndex++;
			

			desired = currentToken;
			
			//if the token is just a slash
			if (currentToken.equals("/") ||
					currentToken.equals(".")){
				//do nothing
				delay =true;
			} else if (currentToken.equals("//")){
				delay = true;
				// -1 lifts the depth limit for the next name search.
				levels = -1;
			} else if (currentToken.contains("::")){
				delay = true;
				// For example "reactions::" becomes "reactions".
				String axisString = currentToken.replace(':', ' ').trim();
				if (axisString.equals("handlers")){
					axis = Axis.handlers;
				} else if (axisString.equals("reactions")){
					axis = Axis.reactions;
				} else if (axisString.equals("substeps")){
					axis = Axis.substeps;
				} else if (axisString.equals("child")){
					axis = Axis.child;
				} else {
					throw new RuntimeException(new StringBuilder("invalid use of ").append(currentToken).toString());
				}
			} else if (currentToken.contains("*")){
				//subtract 1 for the slash already in the string and add 1 (so subtract nothing) for this step
				levels = currentToken.length();
				// Each star is one level: "**" gives levels 2 and matches children and
				// grandchildren.
				desired = "*";
				
			} else if (currentToken.equals("..")){
				//get the parents and set the list to these
				HashSet<Step> newNodes = new HashSet<Step>();
				for (Step node : currentNodes){
					// Several nodes with the same parent collapse into one entry of the set.
					newNodes.add(node.getParent());
				}
				currentNodes = newNodes;
				//then do nothing
				delay = true;
			}
			// A name or wildcard may carry an index.
			if (!delay && tokens.size() > currentIndex && tokens.get(currentIndex).contains("[")){
				//there is an explicit index to be used to search
				String indexString = tokens.get(currentIndex);
				//get past this
				currentIndex++;
				indexString = indexString.replace('[', ' ');
				indexString = indexString.replace(']', ' ');
				indexString = indexString.trim();
				//parse and set index to indexString
				index = Integer.parseInt(indexString);
			}
			
			// Name and wildcard tokens arrive here with delay false; the first level looks only at
			// children of the current nodes because includeRoot is false.
			if (!delay){
				currentNodes =  recursiveSearch(currentNodes,desired, new HashSet<Step>(), levels, includeRoot, axis, index);
				levels = 1;
				index = -1;
				axis = Axis.child;
			}
			delay = false;
		}	
		
		return currentNodes;
	}
	
	public Step find() throws FoundMultipleNodesException, ResolutionException{
		Set<Step> results = findAll();
		if (results == null || results.isEmpty()){
			return null;
		} else {
			if (results.size() == 1){
				// Exactly one match.
				return (Step)results.toArray()[0];
			} else {
				//show the rest as part of the exception
				String names = "";
				for (Step node :results){
					names +=node.getName() + " ";
				}
				
				// The count leaves out one match, but every name is listed, each followed by a
				// space.
				throw new FoundMultipleNodesException(new StringBuilder("Found ").append(results.size()-1).append(" other nodes. ").append(names).toString());
			}
		}
	}

	/**
	 * Collects into results the nodes matching desired within levels of the initial nodes; a
	 * negative levels searches until no nodes remain. Initial nodes are tested themselves only
	 * when includeRoot is true.
	 */
	private static HashSet<Step> recursiveSearch(HashSet<Step> initial, String desired, HashSet<Step> results, int levels, boolean includeRoot, Axis axis, int index) throws ResolutionException{
		{ System.out.println( new StringBuilder("QualifiedName recursiveSearch with initial ").append(initial).append(" and desired ").append(desired).toString());

        // Traces each call and its starting steps to standard output.
        for( Step currentStep: initial ) { System.out.println( new StringBuilder("\tcurrentStep: ").append(currentStep.getName()).toString() );}
		}
		HashSet<Step> newToSearch = new HashSet<Step>();
		// Stops once no nodes or no levels remain; results gathered so far are returned.
		if (initial.isEmpty() || levels == 0){
			return results;
		} else {
			//if an explicit index is present, only use the specified node as a result
			if (index >= 0){
				// An index search discards the results passed in, so only the indexed node of this
				// level is kept.
				results = new HashSet<Step>();
			}
			
			for (Step node : initial){
				// Each node's own children, so an index counts the matches of this node alone.
				LinkedList<Step> unfiltered = new LinkedList<Step>();
				//if include root, add all nodes with names matching desired
				if (includeRoot){
					// Reads as (name equals desired) or desired is "*", so "*" also matches steps
					// without a name.
					if (node.getName() != null && node.getName().equals(desired) || desired.equals("*")){
						results.add(node);
					}
				}
				
				if (axis.equals(Axis.reactions)){
					unfiltered.addAll(node.getReactions());
				} else if (axis.equals(Axis.handlers)){
					unfiltered.addAll(node.getHandlers());
				} else if (axis.equals(Axis.substeps)){
					unfiltered.addAll(node.getSubsteps());
					// The substeps axis drops any reaction or handler listed among the substeps.
					unfiltered.removeAll(node.getReactions());
					unfiltered.removeAll(node.getHandlers());
				} else if (axis.equals(Axis.child)){
					// Child order is substeps, then reactions, then handlers, which is the order
					// an index counts in.
					unfiltered.addAll(node.getSubsteps());
					unfiltered.addAll(node.getReactions());
					unfiltered.addAll(node.getHandlers());
				} 
				
				
				//a list keeps the matching nodes in the order of declaration
				LinkedList<Step> newResults = new LinkedList<Step>();
				for (Step child : unfiltered){
					
					//keep matching children as results; every child is searched further
					if (child.getName() != null && child.getName().equals(desired) || desired.contains("*")){
						newResults.add(child);
						newToSearch.add(child);
					} else {
						newToSearch.add(child);
					}
				}
				
				if (index < 0){
					//index is not set
					if (index == -1){
						results.addAll(newResults);
					} else {
						// Only -1 means no index; a value such as -2 from "[-2]" ends here.
						throw new RuntimeException(new StringBuilder("Internal error: invalid index ").append(index).toString());
					}
				} else {
					//get element at index
					try{
						// Zero-based; an index past the last match adds nothing.
						results.add((Step)newResults.toArray()[index]);
					} catch (ArrayIndexOutOfBoundsException e){
						
					}
					
				}
			}
			
			
			//search the next level of nodes, where each node's children were tested above and the
			//index counts among the children of each node again
			results.addAll(recursiveSearch(newToSearch, desired, new HashSet<Step>(), levels -1, false, axis, index));
			return results;
		}
	}
}
