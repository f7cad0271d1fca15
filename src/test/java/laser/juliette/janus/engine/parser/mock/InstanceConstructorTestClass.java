package laser.juliette.janus.engine.parser.mock;

import java.io.Serializable;

/**
 * A dummy class containing a public constructor with a set of parameters
 */
public class InstanceConstructorTestClass implements Serializable {
	/**
	 * 
	 * @param data1 data1 in string format
	 * @param data2 data2 in Integer format 
	 */
	public InstanceConstructorTestClass(String data1, Integer data2) {
		
	}
}
