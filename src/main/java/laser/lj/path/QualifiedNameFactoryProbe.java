package laser.lj.path;

import java.util.LinkedList;

/**
 * Factory intended to be used to create new instances
 * of <code>QualifiedName</code>. 
 *
 */
public class QualifiedNameFactoryProbe {
    
	/** Creates a new instance of QualifiedName */
	public static QualifiedName createQualifiedName(LinkedList<String> tokens, Process process)
    {
		// The token list is kept by reference, not copied.
		return new QualifiedName(tokens, process);
    }	   

}
