/*
 * Filter expression that keeps the agenda items whose process id equals an integer read from the
 * attribute block under the identifier's name.
 */
package laser.juliette.janus.engine.parser;

import java.util.HashSet;
import java.util.Set;

import laser.juliette.ams.AMSException;
import laser.juliette.ams.AgendaItem;
import laser.juliette.janus.protocol.AttributeBlock;

public class PIDFilter extends FilterExpression {
  private Identifier name;

  PIDFilter(Identifier name) {
    this.name = name;
  }

  boolean shouldRegister() {
    return true;
  }

  Set<AgendaItem> filter(AttributeBlock context, Set<AgendaItem> items) {
    Set<AgendaItem> result = new HashSet<AgendaItem>();
    int pid = context.getInt(name.getValue());
    for (AgendaItem ai : items) {
      try {
        if (ai.getPID() == pid) {
          result.add(ai);
        }
      } catch (AMSException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
}
