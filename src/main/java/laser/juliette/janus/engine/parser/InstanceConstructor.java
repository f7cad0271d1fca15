/*
 * Creates an object of a named class from rule arguments by reflection, and logs it.
 */
package laser.juliette.janus.engine.parser;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import laser.juliette.janus.Reporter;

public class InstanceConstructor
{
	private String type;
	private ArgumentList args;
	
	InstanceConstructor(String type, ArgumentList args) {
		this.type = type;
		this.args = args;
	}
	
	public Object create(RuleContext context) throws Exception {
		// The type must be a fully qualified name visible to this class's loader.
		Class<?> clazz = getClass().getClassLoader().loadClass(type);
		List<Object> parameterValues = new ArrayList<Object>();
		List<Class<?>> parameterTypes = new ArrayList<Class<?>>();
		
		for (Argument arg : args.getList()) {
			Object obj = arg.get(context);
			parameterValues.add(obj);
			parameterTypes.add(obj.getClass());
		}
		
		// Parameter types are the arguments' runtime classes, so for "a" and 42 the public
		// constructor must take (String, Integer), not int.
		Constructor<?> constructor = clazz.getConstructor(parameterTypes.toArray(new Class[0]));
		Object newInst = constructor.newInstance(parameterValues.toArray(new Object[0]));
		
		Reporter.report("engine", Reporter.ENTRY,
			"Constructed new instance "+newInst+" of class "
				+newInst.getClass().getName()
		);
		
		return newInst;
	}
}
