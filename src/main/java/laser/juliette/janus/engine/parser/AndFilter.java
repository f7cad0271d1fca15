/*
 * Combines two filters so that only items accepted by both remain. collect gathers the items of
 * both sides and passes their union through the left filter and then the right one. Registration
 * reaches the two sides only when each of them wants it.
 */
package laser.juliette.janus.engine.parser;

import java.util.HashSet;
import java.util.Set;

import laser.juliette.ams.AgendaItem;
import laser.juliette.ams.AgendaListener;
import laser.juliette.janus.Reporter;
import laser.juliette.janus.protocol.AttributeBlock;

public class AndFilter extends FilterExpression
{
  private FilterExpression left;

  private FilterExpression right;

  AndFilter(FilterExpression left, FilterExpression right)
  {
    this.left = left;
    this.right = right;

    Reporter.report("engine", Reporter.ENTRY,
        "Constructed AndFilter with left " + left + "and right " + right);
  }

  /**
   * True only when both sides register; with an AgendaFilter on each side it is always true.
   */
  boolean shouldRegister()
  {
    if (left.shouldRegister() && right.shouldRegister())
      return true;
    else
      return false;
  }

  void register(AgendaListener listener, AttributeBlock parameters)
  {
    if (shouldRegister())
    {
      left.register(listener, parameters);
      right.register(listener, parameters);
    }
  }

  void unregister(AgendaListener listener)
  {
    // Only what register registered is unregistered.
    if (shouldRegister())
    {
      left.unregister(listener);
      right.unregister(listener);
    }
  }

  /**
   * Example: left and right are AgendaFilters on agendas A and B. The union of their items is
   * narrowed to A's items and then to those also on B, which leaves nothing unless A equals B.
   */
  Set<AgendaItem> collect(AttributeBlock parameters)
  {
    Set<AgendaItem> collected = new HashSet<AgendaItem>();

    Set<AgendaItem> leftCollected = left.collect(parameters);
    Set<AgendaItem> rightCollected = right.collect(parameters);

    Reporter.report("engine", Reporter.ENTRY, "AndFilter has leftCollected "
        + leftCollected + " and rightCollected " + rightCollected);

    collected.addAll(left.collect(parameters));
    collected.addAll(right.collect(parameters));

    collected = left.filter(parameters, collected);
    collected = right.filter(parameters, collected);

    return collected;
  }
}
