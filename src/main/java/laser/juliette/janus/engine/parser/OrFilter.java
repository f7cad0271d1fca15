/*
 * Combines two filter expressions as a union: registration and unregistration pass to both sides
 * when either side needs it, and collection merges the items each side gathers.
 */
package laser.juliette.janus.engine.parser;

import java.util.HashSet;
import java.util.Set;

import laser.juliette.ams.AgendaItem;
import laser.juliette.ams.AgendaListener;
import laser.juliette.janus.Reporter;
import laser.juliette.janus.protocol.AttributeBlock;

public class OrFilter extends FilterExpression {
  private FilterExpression left;
  private FilterExpression right;
  
  OrFilter(FilterExpression left, FilterExpression right) {
    this.left = left;
    this.right = right;
    Reporter.report("engine", Reporter.ENTRY, "Constructed OrFilter with left " + left + 
                    "and right " + right);
  }
  
  boolean shouldRegister() {
    return left.shouldRegister() || right.shouldRegister();
  }

  void register(AgendaListener listener, AttributeBlock context) {
    // Both sides are registered, even one that would not ask for it on its own.
    if (shouldRegister()) {
      left.register(listener, context);
      right.register(listener, context);
    }
  }
  
  void unregister(AgendaListener listener) {
    if (shouldRegister()) {
      left.unregister(listener);
      right.unregister(listener);
    }
  }

  Set<AgendaItem> collect(AttributeBlock context) {
    // A HashSet drops items that both sides return, so an item matched twice appears once.
    Set<AgendaItem> result = new HashSet<AgendaItem>();
    result.addAll(left.collect(context));
    result.addAll(right.collect(context));
    return result;
  }
}
