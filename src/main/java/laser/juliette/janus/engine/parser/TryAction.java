/*
 * Runs the body actions in order; on an exception the rest of the body is skipped and the handler
 * actions run, or the exception is rethrown when there is no handler.
 */
package laser.juliette.janus.engine.parser;

import java.util.List;

public class TryAction extends Action {
  private List<Action> body;
  private List<Action> handler;

  TryAction(List<Action> body, List<Action> handler) {
    this.body = body;
    this.handler = handler;
  }

  void fire(RuleContext context) throws Exception {
    try {
      for (Action action : body) {
        action.fire(context);
      }
    } catch (Exception e) {
      if (handler.size() > 0) {
        for (Action action : handler) {
          action.fire(context);
        }
      } else {
        throw e;
      }
    }
  }
}
