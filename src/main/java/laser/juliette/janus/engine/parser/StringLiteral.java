/*
 * Literal argument whose value is the fixed string it was built with, whatever the rule context.
 */
package laser.juliette.janus.engine.parser;

public class StringLiteral extends Literal {
  private String value;

  StringLiteral(String string) {
    this.value = string;
  } 

  String getValue() {
    return value;
  }

  Object get(RuleContext context) throws Exception {
    return getValue();
  }
}
