/*
 * Pairs a trigger with a try-action and an optional transition set after construction; matching
 * and firing catch and log exceptions, so a failing trigger counts as no match.
 */
package laser.juliette.janus.engine.parser;

public class Rule {
  private Transition transition = null;
  private Trigger trigger;
  private TryAction action;
  
  Rule(Trigger trigger, TryAction action) {
    this.trigger = trigger;
    this.action = action;
  }

  void setTransition(Transition transition) {
    this.transition = transition;
  }
  
  public Transition getTransition() {
    return transition;
  }
  
  void fire(RuleContext context) {
    try {
      action.fire(context);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  boolean matches(RuleContext context) {
    try {
      return trigger.matches(context);
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }
}
