/*
 * Base for rule triggers, holding an optional guard in BeanShell source. With a guard, every value
 * from toMap is bound as a variable and the script must yield a Boolean; with no guard, the check
 * passes.
 */
package laser.juliette.janus.engine.parser;

import bsh.Interpreter;

import java.util.Map;

public abstract class Trigger {
  private String guard;
  
  Trigger(String guard) {
    this.guard = guard;
  }

  abstract boolean matches(RuleContext context) throws Exception;

  protected boolean evaluateGuard(RuleContext context) throws Exception {
    if (guard != null) {
      Interpreter i = new Interpreter();
      Map<String, Object> pmap = ProtocolEventUtility.toMap(context);
      for (Map.Entry<String, Object> entry : pmap.entrySet()) {
       i.set(entry.getKey(), entry.getValue());
      }
      return (Boolean)i.eval(guard);
    } else {
      return true;
    }
  }
}
