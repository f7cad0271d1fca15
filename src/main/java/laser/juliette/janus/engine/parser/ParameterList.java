/*
 * Wraps a list of parameter declarations and returns that same list from its getter.
 */
package laser.juliette.janus.engine.parser;

import java.util.List;

public class ParameterList {
  private List<ParameterDeclaration> parameters;

  ParameterList(List<ParameterDeclaration> parameters) {
    this.parameters = parameters;
  }

  public List<ParameterDeclaration> getParameterDeclarations() {
    return parameters;
  }
}
