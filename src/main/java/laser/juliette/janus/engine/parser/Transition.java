/*
 * Records a target state name and the arguments for entering it, and resolves those arguments into
 * a parameter event.
 */
package laser.juliette.janus.engine.parser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import laser.juliette.janus.protocol.AttributeBlock;

public class Transition {
  private ArgumentList arguments;
  private String target;

  Transition(String target, ArgumentList arguments) {
    this.target = target;
    this.arguments = arguments;
  }
  
  public AttributeBlock resolveParameters(RuleContext context) throws Exception {
    Map<String, Object> parameters = new HashMap<String, Object>();
    List<ParameterDeclaration> pds = context.getStateContext().getBindingContext().getBinding().findState(target).getParameterList().getParameterDeclarations();
    // Arguments bind to the target's declared parameters by position, so the second argument takes
    // the second declared name; more arguments than declarations throws IndexOutOfBoundsException.
    int i = 0;
    for (Argument arg : arguments.getList()) {
      parameters.put(pds.get(i++).getName(), arg.get(context));
    }
    return ProtocolEventUtility.createProtocolEvent(null, parameters, context.getStateContext());
  }

  public String getName() {
    return target;
  }
}
