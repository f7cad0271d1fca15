package laser.lj.path;

import java.util.LinkedList;
import java.util.Set;

import laser.juliette.jul.EntryPointNotFoundException;
import laser.juliette.jul.JulFile;
import laser.lj.Step;
import laser.lj.ast.ASTNodeAdapterFactory;
import laser.lj.ast.FactoryFactory;
import laser.lj.ast.NoSuchAdapterForNodeException;
import laser.lj.ast.resolved.ResolutionException;
import laser.lj.ast.resolved.ResolvedNode;
import laser.lj.ast.resolved.StepDeclaration;
import laser.lj.simple.StepFactory;

/**
 * Processes.
 * 
 * 
 */
public class Process {
	
	/**
	 * Root of the step tree that every path is searched from.
	 */
	private Step root;
	
	/** Creates a new instance of Process */
	public Process(Step root)
	{
		// A null root throws NullPointerException here; the name itself is unused.
		root.getName();
		this.root = root;
	}
	
	/**
	 * Leaves root null; a search on such a Process throws NullPointerException when it reads the
	 * root.
	 */
	Process() {
		this.root = null;
	}

	/**
	 * The resolved entry point must be a StepDeclaration, or the cast throws ClassCastException.
	 */
	public Process(JulFile file) throws EntryPointNotFoundException, NoSuchAdapterForNodeException, ResolutionException {
		ASTNodeAdapterFactory adaptor = FactoryFactory.createASTNodeAdapterFactory();
		StepFactory wrapper = new StepFactory();
		
		// invoke the front end
		ResolvedNode resolvedRoot = adaptor.wrapAsResolvedNode(file.getEntryPoint(), file.getPath());
		
		// we can wrap the root
		this.root = wrapper.wrapAsStep((StepDeclaration) resolvedRoot);

	}
	
	public class ProcessProbe {
	    public Step getRoot()
	    {
	        return Process.this.root;
	    }
	}

	    
	    /**
	     * Returns all Steps that match the specified qualified name pattern.
	     * 
	     * @param path a qualified name pattern, in either relative or absolute form
	     * @return a set of all Steps in this Process instance that match the specified path
	     * @throws laser.lj.ResolutionException 
	     */
	    public Set<Step> findAll(String path) throws laser.lj.ResolutionException, NotParsableException {
	    	return createQualifiedName(path).findAll();
	    }
	    
	    public Step find(String path) throws FoundMultipleNodesException, laser.lj.ResolutionException, NotParsableException{
	    	return createQualifiedName(path).find();
	    }
	    
	    /**
	     * Splits pattern into tokens for QualifiedName: step names, "/", "//", ".", "..", "name::" axes
	     * and "[n]" indexes. For example "/a/b[2]" gives "/", "a", "/", "b", "[2]", and "a//b"
	     * gives "a", "//", "b".
	     */
	    public QualifiedName createQualifiedName(String pattern) throws NotParsableException{
	    	final char SLASH = '/';
	    	final char COLON = ':';
	    	final char BRACKET_LEFT = '[';
	    	final char BRACKET_RIGHT = ']';
	    	int last = 0;
	    	
	    	//false when an axis or index is used.  prevents a name (with a space) from following an axis or index.
	    	boolean accepting = true;
	    	char letter;
	    	LinkedList<String> tokens = new LinkedList<String>();
	    	for (int i = 0; i < pattern.length(); i++){
	    		letter = pattern.charAt(i);
	    		
	    		// Letters, digits, spaces and "*" only extend the current name, which is cut at
	    		// the next delimiter.
	    		if (Character.isDigit(letter) || (Character.isLetter(letter)) || letter == ' ' || letter == '*'){
	    				//do nothing for now
	    		} else if(letter == SLASH) {
	    			
	    			//check if the previous token was a '/' and the index of the last index is this '/' - 1  
	    			//the length of the token will be 0 if the two slahes come one after the other
	    			
	    			if (tokens.isEmpty() == false && tokens.getLast().equals("/") && pattern.substring(last, i).isEmpty() && accepting){
	    				
	    				//Could be for the absolute path syntax "^\\//" or "..//" or "../../..//" (three or more directories)
	    				//Substitute the first (or last) "/" for "//"
	    				tokens.removeLast();
	    				tokens.add("//");
	    				last = i+1;
	    			} else {
	    				//not ../.. situation
	    				if (tokens.isEmpty() == false && tokens.getLast().equals("//") && pattern.substring(last, i).isEmpty()){
	    					// A third consecutive slash, as in "a///b", is rejected.
	    					throw new NotParsableException("extra "+letter +" found", tokens);
	    				} else {
	    					if (i == 0 || pattern.substring(last, i).isEmpty()){
	    						//skip if the first character is a slash or the previous token was '//'
	    						
	    					} else {
	    						String newToken = pattern.substring(last, i);
	    						// Stars may form a whole segment, such as "**", but not part of a
	    						// name such as "a*".
	    						if (newToken.contains("*") && !newToken.replace('*', ' ').trim().isEmpty()){
	    							throw new NotParsableException("\"*\" is not valid as part of a step name.", tokens);
		    					} else {
		    						tokens.add(newToken);
		    						accepting = true;
		    					}
	    					}
	    					// After an index accepting is false, yet "b[1]/c" is allowed because
	    					// the last token is the index.
	    					if (accepting || tokens.getLast().contains("]")){
	    						tokens.add("/");
				    			last = i+1;
	    					} else {
	    						throw new NotParsableException("Invalid use of axis", tokens);
	    					}
	    					
	    				}
	    				
	    			}
	    		} else if (letter == COLON || i == 0){
	    			//axes can only occur if there is a step name preceeding it
	    			
	    			//a colon is always needed so don't treat this separately
	    			if (accepting){
	    				// An axis needs "::" right after a slash: "/a/handlers::b" yields the
	    				// token "handlers::" before "b".
	    				if (pattern.length() > i+1 && pattern.charAt(i+1) == COLON && tokens.isEmpty() == false && (tokens.getLast().equals("/"))){
	    					i++;
	    					String axis = pattern.substring(last, i+1).replace(':', ' ').trim();
	    					if (axis.equals("reactions") || axis.equals("handlers") || axis.equals("substeps") || axis.equals("child")){
	    						tokens.add(pattern.substring(last, i+1));
	    						last = i+1;
	    					} else {
	    						throw new NotParsableException(new StringBuilder(axis).append(" is not a valid axis.").toString(), tokens);
	    					}
	    				} else {
	    					//either the next character wasn't a colon
	    					throw new NotParsableException("extra "+letter +" found", tokens);
	    				}
	    			} else {
	    				//axes and indicies cannot follow each other in a single token.
	    					throw new NotParsableException("Invalid use of axis", tokens);
	    			}
	    			
	    		} else if (letter == BRACKET_LEFT){
	    			if (accepting){
	    				// The name before "[" becomes its own token, and the index follows as a
	    				// separate token.
	    				String lastToken = pattern.substring(last, i);
	    				
	    				if (!lastToken.trim().isEmpty()) {
	    					tokens.add(lastToken);
	    					
	    					String token = "";
	    					
	    					//increment by 1 to get past "["
	    					i++;
	    					// Every character up to the next "]" becomes the index text, so "[-2]"
	    					// passes the check below.
	    					while (i < pattern.length() && pattern.charAt(i) != BRACKET_RIGHT){
	    						token += pattern.charAt(i);

	    						//move to the next character bypassing a possible "]"
	    						i++;
	    					}
	    					if (i == pattern.length()){
	    						throw new NotParsableException("Invalid index specified", tokens);
	    					}
	    					
	    					//don't need to worry about a "[]" situation because if there are no characters, the first comparison of this while loop fails
	    					
	    					//try parsing the index token
	    					try{
	    						// Only checks the number; findAll parses the token again.
	    						Integer.parseInt(token);
	    					} catch(NumberFormatException e){
	    						//string is not an int
	    						throw new NotParsableException("Invalid index specified", tokens);
	    					}
	    					
	    					//must be a valid integer
	    					
	    					tokens.add(new StringBuilder("[").append(token).append("]").toString());
	    					last = i+1;
	    					//now accepting will be false until the next step name is found
	    					accepting = false;
	    				} else {
	    					throw new NotParsableException("Invalid use of index", tokens);
	    				}
	    			} else{
	    				throw new NotParsableException("Invalid use of axis", tokens);
	    			}
	    		} else if(letter == '.') {
	    			// Two dot tokens in a row collapse into ".."; a third dot is rejected below.
	    			if (tokens.isEmpty() == false && tokens.getLast().equals(".")){
	    				tokens.removeLast();
	    				tokens.add("..");
	    			} else if (tokens.isEmpty() == false && tokens.getLast().equals("..")){
	    				throw new NotParsableException(new StringBuilder().append(letter).append(" is not permitted in step names").toString(), tokens);
	    			} else if (i==0){
	    				throw new NotParsableException("Paths may not begin with \".\" or \"..\"", tokens);
	    			} else if (tokens.isEmpty() == false && tokens.getLast().endsWith("/") && pattern.substring(last, i).isEmpty()){
	    				//need to create unqualified token
	    				if (pattern.length() > i+1 && pattern.charAt(i+1) == '.'){
	    					// After a slash, two dots become a ".." token at once.
	    					tokens.add("..");
	    					i++;
	    					last = i+1;
	    				} else {
	    					// "/." becomes a "." token, which findAll passes over.
	    					tokens.add(".");
	    					last = i+1;
	    				}
	    			}
	    				
	    		} else{
	    			throw new NotParsableException(new StringBuilder().append(letter).append(" is not permitted in step names").toString(), tokens);
	    		}
	    	}
	    	
	    	// Text after the last delimiter becomes the final token.
	    	String lastToken = pattern.substring(last, pattern.length());
	    	if (lastToken.isEmpty() == false){
	    		tokens.add(lastToken);
	    	}
	    	
	    	// An empty pattern yields no tokens, so getLast throws NoSuchElementException.
	    	lastToken = tokens.getLast();
	    	if (lastToken.endsWith("/") || lastToken.endsWith("*") || lastToken.endsWith(".")){
	    		//technically some of these don't need to be escaped, but all are required
	    		//only allowed case is "*"
	    		if (tokens.size() != 1 || !(lastToken.equals("*"))){
	    			throw new NotParsableException("No hanging '/', '//', '.', '..' or '*' allowed", tokens);
	    		}
	    	} else if (lastToken.endsWith(":")){
	    		throw new NotParsableException("Cannot end with an axis", tokens);
	    	}
	    	
	    	//TODO verify tokens (not sure if needed)

	    	return QualifiedNameFactoryProbe.createQualifiedName(tokens, this);

	    }
	    
	

	/**
	 * Accepts the same characters as a step name; an empty string returns true.
	 */
	public static boolean isAlpha(String input){

		char letter;
		for (int i = 0; i < input.length(); i++){
			letter = input.charAt(i);
			if (!(Character.isDigit(letter) || (Character.isLetter(letter)) || letter == ' ' || letter == '*')){
				return false;
			}
		}
		
		return true;
	}

    public Step getRoot() {
		return root;
	}
}
