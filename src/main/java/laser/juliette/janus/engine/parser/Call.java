/*
 * Evaluates its arguments, calls the public method of the same name on the current scope object
 * and returns that method's result; it cannot be assigned to.
 */
package laser.juliette.janus.engine.parser;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/*
 * Represents a Call to a method, specifically used for 
 * the case of generated classes. This invokes Java 
 * reflection on the object in context.
 */
public class Call extends Accessor
{
  private String name;

  private ArgumentList args;

  Call(String name, ArgumentList args)
  {
    this.name = name;
    this.args = args;
  }

  String getName()
  {
    return name;
  }

  ArgumentList getArguments()
  {
    return args;
  }

  /**
   * Arguments are read against the root scope, and the method is found by the exact runtime
   * classes of their values. A value of class Integer finds a method taking Integer but not one
   * taking int, and a null value fails at getClass.
   */
  Object get(RuleContext context) throws Exception
  {
    List<Object> parameterValues = new ArrayList<Object>();
    List<Class<?>> parameterTypes = new ArrayList<Class<?>>();
    for (Argument arg : args.getList())
    {
      Object obj = arg.get(new RuleContext(context.getRootScope(), context,
          false));
      parameterValues.add(obj);
      parameterTypes.add(obj.getClass());
    }
    Object object = context.getScope();
    Method method = object.getClass().getMethod(name,
        parameterTypes.toArray(new Class[0]));
    return method.invoke(object, parameterValues.toArray(new Object[0]));
  }

  void set(Object value, RuleContext context) throws Exception
  {
    throw new UnsupportedOperationException();
  }
}
