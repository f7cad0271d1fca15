/*
 * Filter expression that logs its construction and always asks to be registered with the agenda.
 */
package laser.juliette.janus.engine.parser;

import laser.juliette.janus.Reporter;

public class NewFilter extends FilterExpression {
  public NewFilter() {
    Reporter.report("engine", Reporter.ENTRY, "Constructed NewFilter.");
  }

  boolean shouldRegister() {
    return true;
  }
}
