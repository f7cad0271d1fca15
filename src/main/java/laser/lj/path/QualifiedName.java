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
public class QualifiedName {
	
	/**
	 * Token list from Process.createQualifiedName; findAll walks it in order and leaves it
	 * unchanged.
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
	QualifiedName(LinkedList<String> tokens, Process process) {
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
	        return QualifiedName.this.getTokens();
	    }
	}
	
	/**
	 * Runs the tokens against the process tree. Separator, axis, "//" and ".." tokens only set
	 * state; each name or wildcard token runs one recursiveSearch, after which levels, index and
	 * axis return to their defaults.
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
		
		
		// The first token, which must exist, marks the path as absolute ("/") or relative.
		currentToken = tokens.get(currentIndex);
		currentIndex++;
		if (currentToken.equals("/")){
			currentToken = tokens.get(currentIndex);
			currentIndex++;
			// An absolute path matches only if its first step is the root's name or "*".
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
			// A relative first name is found at any depth including the root, since levels -1
			// never reaches 0.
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
				// The next name search then has no depth limit.
				levels = -1;
			} else if (currentToken.contains("::")){
				delay = true;
				// "handlers::" becomes "handlers", for example.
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
				// One level per star: "***" gives levels 3, down to great-grandchildren.
				desired = "*";
				
			} else if (currentToken.equals("..")){
				//get the parents and set the list to these
				HashSet<Step> newNodes = new HashSet<Step>();
				for (Step node : currentNodes){
					// Nodes sharing a parent leave a single parent in the set.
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
			
			// Reached with delay false only by name and wildcard tokens; includeRoot stays false,
			// so matching starts at the children of the current nodes.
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
				
				// The count omits one match while the name list includes them all.
				throw new FoundMultipleNodesException(new StringBuilder("Found ").append(results.size()-1).append(" other nodes. ").append(names).toString());
			}
		}
	}

	/**
	 * Gathers nodes matching desired up to levels below the initial nodes; negative levels means
	 * no limit. Initial nodes are matched themselves only when includeRoot is true.
	 */
	private static HashSet<Step> recursiveSearch(HashSet<Step> initial, String desired, HashSet<Step> results, int levels, boolean includeRoot, Axis axis, int index) throws ResolutionException{
		HashSet<Step> newToSearch = new HashSet<Step>();
		// An empty node set or spent depth ends the search with the results so far.
		if (initial.isEmpty() || levels == 0){
			return results;
		} else {
			//if an explicit index is present, only use the specified node as a result
			if (index >= 0){
				// With an index, results passed in are dropped, keeping only the indexed node of
				// this level.
				results = new HashSet<Step>();
			}
			
			for (Step node : initial){
				// Each node's own children, so an index counts the matches of this node alone.
				LinkedList<Step> unfiltered = new LinkedList<Step>();
				//if include root, add all nodes with names matching desired
				if (includeRoot){
					// Grouped as (name equals desired) or desired is "*"; "*" therefore matches
					// nameless steps too.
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
					// Reactions and handlers found among the substeps are removed for the substeps
					// axis.
					unfiltered.removeAll(node.getReactions());
					unfiltered.removeAll(node.getHandlers());
				} else if (axis.equals(Axis.child)){
					// Substeps come before reactions and handlers, which fixes what an index
					// counts.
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
						// Any negative index other than -1, for example from "[-3]", is rejected.
						throw new RuntimeException(new StringBuilder("Internal error: invalid index ").append(index).toString());
					}
				} else {
					//get element at index
					try{
						// Index counts from zero; one beyond the matches adds nothing.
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
