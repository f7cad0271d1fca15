package laser.lj.path;

import laser.lj.Step;

/**
 * Factory intended to be used to create new instances
 * of <code>Process</code>. 
 *
 */
public class ProcessFactoryProbe {
    
	/** Creates a new instance of Process */
	public static Process createProcess(Object root)
    {		
		//a null root yields a Process without a root
		if (root == null){
			return new Process();
		} else {
			// A non-null root that is not a Step throws ClassCastException.
			return new Process((Step) root);
		}
    }	   

}
